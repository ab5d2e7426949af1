/*
 * Builds the ObjectBox schema for the offline worker store and hands it to a BoxStoreBuilder
 * together with each entity's EntityInfo. builder() first calls getModel(), which opens a
 * ModelBuilder, records the highest entity, index and relation ids, and then calls one buildEntity
 * helper per entity. Each helper describes one entity's properties, flags, indexes and standalone
 * relations, and closes it with entityDone(). build() then serialises everything to the byte array
 * the store reads. builder() registers the 31 EntityInfo singletons that match the 31 entities
 * defined in getModel(), in the same order. Every model id is paired with a uid, and the last-id
 * values in getModel() must stay in step with the highest ids used below.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * A provider of ObjectBox BoxStoreBuilder and the Model containing all the entity meta data.
 */
public class MyObjectBox {
    /**
     * Creates a configured BoxStoreBuilder to be used with BoxStore(BoxStoreBuilder).
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs first and its bytes go to the constructor, so the schema is fixed before
        // any entity class is registered. The returned builder still has to be built by the caller
        // before a store exists.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each EntityInfo registered here must correspond by name to an entity defined in
        // getModel(). Adding or removing an entity therefore means editing this list and
        // getModel() together; both currently hold the same 31 entities in the same order.
        builder.entity(ScWorkOrderHiddenDangerImgEntity_.__INSTANCE);
        builder.entity(CustomerHouseEntity_.__INSTANCE);
        builder.entity(HouseEntity_.__INSTANCE);
        builder.entity(DictEntity_.__INSTANCE);
        builder.entity(HouseLabelEntity_.__INSTANCE);
        builder.entity(HouseDeviceEntity_.__INSTANCE);
        builder.entity(CustomerLabelEntity_.__INSTANCE);
        builder.entity(ScWorkOrderReadMeterImgEntity_.__INSTANCE);
        builder.entity(LabelEntity_.__INSTANCE);
        builder.entity(ScWorkOrderNotVisitImgEntity_.__INSTANCE);
        builder.entity(CustomerEntity_.__INSTANCE);
        builder.entity(HouseHiddenDangerEntity_.__INSTANCE);
        builder.entity(CommunityEntity_.__INSTANCE);
        builder.entity(HouseDeviceEnclosureEntity_.__INSTANCE);
        builder.entity(ScWorkOrderCheckItemEntity_.__INSTANCE);
        builder.entity(CheckItemEntity_.__INSTANCE);
        builder.entity(ScWorkOrderDeviceEntity_.__INSTANCE);
        builder.entity(ScWorkOrderDeviceEnclosureEntity_.__INSTANCE);
        builder.entity(ScTaskDetailTagEntity_.__INSTANCE);
        builder.entity(ScWorkOrderKeyPositionEntity_.__INSTANCE);
        builder.entity(ScTaskDetailEntity_.__INSTANCE);
        builder.entity(ScTaskEntity_.__INSTANCE);
        builder.entity(MeterEntity_.__INSTANCE);
        builder.entity(ScWorkOrderRejectCheckEntity_.__INSTANCE);
        builder.entity(ScWorkOrderHiddenDangerEntity_.__INSTANCE);
        builder.entity(ScWorkOrderKeyPositionImgEntity_.__INSTANCE);
        builder.entity(HiddenDangerEntity_.__INSTANCE);
        builder.entity(ReasonEntity_.__INSTANCE);
        builder.entity(KeyEssentialEntity_.__INSTANCE);
        builder.entity(ScWorkOrderReadMeterEntity_.__INSTANCE);
        builder.entity(ScWorkOrderEntity_.__INSTANCE);
        // The builder is returned unbuilt so the caller can add store options, for example an
        // Android context or a directory, before building.
        return builder;
    }

    /**
     * Produces a fresh serialised model on every call; nothing is cached, so builder() rebuilds
     * these bytes each time it runs.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId records the highest entity id and its uid. The value 32 and this uid belong
        // to ScWorkOrderDeviceEnclosureEntity. Entity ids in this model run from 2 to 32 with
        // nothing at 1, so a new entity would take 33, and this call would have to move with it.
        modelBuilder.lastEntityId(32, 5003853755410830641L);
        // Index ids are counted across the whole model, not per entity. Index 41, the highest in
        // use, is the index on ScWorkOrderDeviceEnclosureEntity.workOrderDeviceId, and its uid
        // matches the one here. A new index would take 42.
        modelBuilder.lastIndexId(41, 320937011043327656L);
        // Standalone relation ids are also model-wide. Id 1 is ScTaskDetailEntity.detailTags, id 2
        // is HouseDeviceEntity.houseDeviceEnclosureEntities, and id 3 is
        // ScWorkOrderDeviceEntity.deviceEnclosure, whose uid is repeated here.
        modelBuilder.lastRelationId(3, 2201958143333974486L);
        // Each helper opens one entity with modelBuilder.entity and finishes it with entityDone()
        // before the next helper starts. Relation properties name their target entity by string,
        // and several point at entities defined later in this list, for example
        // CustomerHouseEntity at HouseEntity.
        buildEntityScWorkOrderHiddenDangerImgEntity(modelBuilder);
        buildEntityCustomerHouseEntity(modelBuilder);
        buildEntityHouseEntity(modelBuilder);
        buildEntityDictEntity(modelBuilder);
        buildEntityHouseLabelEntity(modelBuilder);
        buildEntityHouseDeviceEntity(modelBuilder);
        buildEntityCustomerLabelEntity(modelBuilder);
        buildEntityScWorkOrderReadMeterImgEntity(modelBuilder);
        buildEntityLabelEntity(modelBuilder);
        buildEntityScWorkOrderNotVisitImgEntity(modelBuilder);
        buildEntityCustomerEntity(modelBuilder);
        buildEntityHouseHiddenDangerEntity(modelBuilder);
        buildEntityCommunityEntity(modelBuilder);
        buildEntityHouseDeviceEnclosureEntity(modelBuilder);
        buildEntityScWorkOrderCheckItemEntity(modelBuilder);
        buildEntityCheckItemEntity(modelBuilder);
        buildEntityScWorkOrderDeviceEntity(modelBuilder);
        buildEntityScWorkOrderDeviceEnclosureEntity(modelBuilder);
        buildEntityScTaskDetailTagEntity(modelBuilder);
        buildEntityScWorkOrderKeyPositionEntity(modelBuilder);
        buildEntityScTaskDetailEntity(modelBuilder);
        buildEntityScTaskEntity(modelBuilder);
        buildEntityMeterEntity(modelBuilder);
        buildEntityScWorkOrderRejectCheckEntity(modelBuilder);
        buildEntityScWorkOrderHiddenDangerEntity(modelBuilder);
        buildEntityScWorkOrderKeyPositionImgEntity(modelBuilder);
        buildEntityHiddenDangerEntity(modelBuilder);
        buildEntityReasonEntity(modelBuilder);
        buildEntityKeyEssentialEntity(modelBuilder);
        buildEntityScWorkOrderReadMeterEntity(modelBuilder);
        buildEntityScWorkOrderEntity(modelBuilder);
        // build() serialises the collected entities, properties, indexes, relations and last-id
        // markers into the byte array passed to BoxStoreBuilder.
        return modelBuilder.build();
    }

    /**
     * Describes photo records attached to a work-order hidden danger. In every helper, the first
     * number in an id() call is the model id and the second is its uid. An entity id is unique
     * among entities and a property id is unique within its entity. The uid is what identifies the
     * same entity or property across schema changes, so neither value may be edited or reused.
     */
    private static void buildEntityScWorkOrderHiddenDangerImgEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderHiddenDangerImgEntity");
        // lastPropertyId repeats the id and uid of photoScene (12), the highest property id in
        // this entity. It has to be raised whenever a property is added.
        entityBuilder.id(17, 4999064761759555451L).lastPropertyId(12, 675117925360090202L);
        // Entity flag 1 is ObjectBox's USE_NO_ARG_CONSTRUCTOR, so objects are created through the
        // no-argument constructor and then filled field by field. Every entity in this model sets
        // it.
        entityBuilder.flags(1);
        // The second argument of property() is an ObjectBox PropertyType code: 1 Bool, 2 Byte, 5
        // Int, 6 Long, 9 String, 10 Date, 11 Relation. Flags 3 combine ID (1) and
        // NON_PRIMITIVE_TYPE (2), making this a boxed Long key. The store assigns that key on put
        // when the object's id is null or 0.
        entityBuilder.property("id", 6).id(1, 4379269124198279796L).flags(3);
        entityBuilder.property("imageKey", 9).id(2, 3222482441784914225L);
        entityBuilder.property("imageLocalPath", 9).id(3, 1882737635557499190L);
        entityBuilder.property("contentMd5", 9).id(4, 3956805864639090731L);
        entityBuilder.property("imageUrl", 9).id(5, 6929008459017223745L);
        entityBuilder.property("lng", 9).id(6, 6069370992438997671L);
        entityBuilder.property("lat", 9).id(7, 8166515934350732552L);
        // Flag 2 on its own marks a boxed wrapper such as Long or Integer, so the value may be
        // null. String and Date properties need no such flag because they are already object
        // types.
        entityBuilder.property("photoTime", 6).id(8, 4103640280032793345L).flags(2);
        entityBuilder.property("photoAddress", 9).id(9, 2716320879002210661L);
        // This workOrderId is a plain Long column, not a relation. No index covers it, so
        // filtering on it scans every row of this entity.
        entityBuilder.property("workOrderId", 6).id(10, 7377727237224329324L).flags(2);
        // The three-argument property() declares a to-one target id pointing at
        // ScWorkOrderHiddenDangerEntity. Flags 524 are NOT_NULL (4) plus INDEXED (8) plus
        // INDEX_PARTIAL_SKIP_ZERO (512). The target id is stored as a primitive long and indexed,
        // and rows with 0 (no target) are left out of the index. indexId 19 sits below the
        // model-wide lastIndexId of 41.
        entityBuilder.property("workOrderHiddenDangerId", "ScWorkOrderHiddenDangerEntity", 11).id(11, 1083161841087890592L).flags(524).indexId(19, 3932595718461738289L);
        entityBuilder.property("photoScene", 5).id(12, 675117925360090202L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityCustomerHouseEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CustomerHouseEntity");
        // Property ids 1 to 4 are declared in the order 1, 4, 2, 3. Only the id values matter to
        // the model, and lastPropertyId names relationType at id 4.
        entityBuilder.id(5, 3470799274501336954L).lastPropertyId(4, 7410942357282264873L);
        entityBuilder.flags(1);
        // Flags 131 are ID (1) plus NON_PRIMITIVE_TYPE (2) plus ID_SELF_ASSIGNABLE (128). With
        // this flag, objects may be put with an id the application has already set, instead of the
        // store assigning one.
        entityBuilder.property("mchrId", 6).id(1, 8074733647349584515L).flags(131);
        entityBuilder.property("relationType", 5).id(4, 7410942357282264873L).flags(2);
        // customerId and houseId make each row a link between one CustomerEntity and one
        // HouseEntity. Both sides are indexed (index ids 1 and 2), so lookups from either end do
        // not scan all rows.
        entityBuilder.property("customerId", "CustomerEntity", 11).id(2, 1042587861012827247L).flags(524).indexId(1, 1209117142801828311L);
        entityBuilder.property("houseId", "HouseEntity", 11).id(3, 8072375991326711744L).flags(524).indexId(2, 9031397394771949181L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHouseEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HouseEntity");
        // Entity id 8. lastPropertyId 22 is communityId, the relation declared last.
        entityBuilder.id(8, 46602519250808295L).lastPropertyId(22, 4902326820840989123L);
        entityBuilder.flags(1);
        entityBuilder.property("houseId", 6).id(1, 9085182103354057154L).flags(131);
        // Flags 2080 are UNIQUE (32) plus INDEX_HASH (2048). houseCode is indexed by hash and must
        // be unique, so putting a second HouseEntity with an equal houseCode fails. A hash index
        // serves equality lookups, not range or sorted scans.
        entityBuilder.property("houseCode", 9).id(2, 7870027811090778267L).flags(2080).indexId(7, 4789288447934730663L);
        entityBuilder.property("userType", 5).id(3, 5851359739844832586L).flags(2);
        entityBuilder.property("enterpriseId", 6).id(4, 7118744918995702398L).flags(2);
        entityBuilder.property("companyId", 6).id(5, 217149740088840081L).flags(2);
        entityBuilder.property("provinceId", 6).id(6, 122713128727517395L).flags(2);
        entityBuilder.property("cityCode", 6).id(7, 9265052018078209L).flags(2);
        entityBuilder.property("districtId", 6).id(8, 8157702760694022480L).flags(2);
        entityBuilder.property("streetId", 6).id(9, 8795458593650396563L).flags(2);
        entityBuilder.property("houseLabel", 5).id(10, 931580988977218100L).flags(2);
        entityBuilder.property("lastWoState", 5).id(11, 7024492129973622621L).flags(2);
        // Type 10 properties such as this one are Dates, stored as millisecond values. They carry
        // no flag and may be null.
        entityBuilder.property("replaceWindDate", 10).id(12, 2706324481968005606L);
        entityBuilder.property("lastScTime", 10).id(13, 7071323860973615105L);
        entityBuilder.property("buildingNo", 9).id(14, 4815682116812524603L);
        entityBuilder.property("unitNo", 9).id(15, 716031337825797736L);
        entityBuilder.property("doorNo", 9).id(16, 1369862618785470118L);
        entityBuilder.property("address", 9).id(17, 3518316592410346107L);
        entityBuilder.property("fullAddress", 9).id(18, 3117910529072102406L);
        entityBuilder.property("remark", 9).id(19, 1324605575464549953L);
        entityBuilder.property("screateTime", 10).id(20, 4310549565770329976L);
        entityBuilder.property("supdateTime", 10).id(21, 6381327890674744097L);
        // To-one link to CommunityEntity through that entity's self-assigned communityId key. It
        // is indexed as 8, and rows without a community (0) are skipped from the index.
        entityBuilder.property("communityId", "CommunityEntity", 11).id(22, 4902326820840989123L).flags(524).indexId(8, 5234513994223219499L);
        entityBuilder.entityDone();
    }

    private static void buildEntityDictEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DictEntity");
        entityBuilder.id(6, 4675808363122618834L).lastPropertyId(10, 3368970185568430129L);
        entityBuilder.flags(1);
        entityBuilder.property("dictId", 6).id(1, 8043180071623275220L).flags(131);
        // Flags 10 are NON_PRIMITIVE_TYPE (2) plus INDEXED (8): a boxed Integer with a value
        // index, so queries that filter on dictType use index 3.
        entityBuilder.property("dictType", 5).id(2, 1762541740652135293L).flags(10).indexId(3, 8583583141701951544L);
        entityBuilder.property("dictGroup", 9).id(3, 1422631630263704246L);
        // Flag 2048 alone gives dictCode a hash index without uniqueness, so several rows may
        // share a code. dictValue below uses the same setup with index 5.
        entityBuilder.property("dictCode", 9).id(4, 2362128583149387946L).flags(2048).indexId(4, 3225292251882610206L);
        entityBuilder.property("dictName", 9).id(5, 767941970137479685L);
        entityBuilder.property("dictValue", 9).id(6, 6186390084071117723L).flags(2048).indexId(5, 4568284530627898623L);
        // dictState is type 2, a boxed Byte, so its values are limited to -128..127 and it may be
        // null.
        entityBuilder.property("dictState", 2).id(7, 2701372008250052889L).flags(2);
        entityBuilder.property("remark", 9).id(8, 136795633263430781L);
        entityBuilder.property("screateTime", 10).id(9, 4030768653450342077L);
        entityBuilder.property("supdateTime", 10).id(10, 3368970185568430129L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHouseLabelEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HouseLabelEntity");
        // Link row between HouseEntity and LabelEntity with its own application-assigned id (flags
        // 131). Its two relation ids are indexed as 27 and 28.
        entityBuilder.id(25, 6892517635355267275L).lastPropertyId(5, 6784392476535764075L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2591851769348022576L).flags(131);
        entityBuilder.property("houseId", "HouseEntity", 11).id(2, 679244969912414214L).flags(524).indexId(27, 2836178055811127847L);
        entityBuilder.property("labelId", "LabelEntity", 11).id(3, 3607203917651540557L).flags(524).indexId(28, 2539753344666461870L);
        entityBuilder.property("screateTime", 10).id(4, 7748394236916028180L);
        entityBuilder.property("supdateTime", 10).id(5, 6784392476535764075L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHouseDeviceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HouseDeviceEntity");
        entityBuilder.id(28, 3934575647861766540L).lastPropertyId(15, 5441764834830175449L);
        entityBuilder.flags(1);
        entityBuilder.property("mhdId", 6).id(1, 8135249961421526246L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 8864774822447225558L).flags(2);
        // houseId is the to-one from each device to its HouseEntity, index 37. The remaining
        // descriptive fields are unindexed.
        entityBuilder.property("houseId", "HouseEntity", 11).id(3, 7045001941570282352L).flags(524).indexId(37, 139154397556958216L);
        entityBuilder.property("deviceState", 5).id(4, 5097046482516073295L).flags(2);
        entityBuilder.property("deviceCode", 9).id(5, 6426806019021593099L);
        entityBuilder.property("deviceName", 9).id(6, 5445688148779051209L);
        entityBuilder.property("activeDate", 10).id(7, 3477251441911921440L);
        entityBuilder.property("styleCode", 9).id(8, 1938373725388037845L);
        entityBuilder.property("styleName", 9).id(9, 5412206843302214202L);
        entityBuilder.property("brandName", 9).id(10, 3851336420943834365L);
        entityBuilder.property("modelNo", 9).id(11, 6146256916387420526L);
        entityBuilder.property("screateTime", 10).id(12, 8577956069723849171L);
        entityBuilder.property("supdateTime", 10).id(13, 1730295278292060245L);
        // durableYear is an Int here but a String in ScWorkOrderDeviceEntity, so copying the value
        // between the two entities needs a conversion.
        entityBuilder.property("durableYear", 5).id(14, 7950976066102436712L).flags(2);
        entityBuilder.property("maintenanceEndTime", 10).id(15, 5441764834830175449L);
        // relation() declares a standalone to-many named houseDeviceEnclosureEntities. It gives
        // the model-wide relation id 2 and its uid, then the target entity's id and uid: 31 and
        // the uid of HouseDeviceEnclosureEntity. These links live in a separate relation table,
        // independent of the mhdId to-one that HouseDeviceEnclosureEntity holds back to this
        // entity.
        entityBuilder.relation("houseDeviceEnclosureEntities", 2, 4989960488676996888L, 31, 4439256876813276708L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCustomerLabelEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CustomerLabelEntity");
        // Same link layout as HouseLabelEntity, but toward CustomerEntity and LabelEntity.
        entityBuilder.id(24, 6170352613112350708L).lastPropertyId(5, 3389174636999823207L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4457711820788247663L).flags(131);
        // Index ids 25 and 26 cover the two relation ids, so labels can be found per customer and
        // customers per label.
        entityBuilder.property("customerId", "CustomerEntity", 11).id(2, 8813465584242139436L).flags(524).indexId(25, 7853665515145272723L);
        entityBuilder.property("labelId", "LabelEntity", 11).id(3, 3583010840240042796L).flags(524).indexId(26, 7441500798531074172L);
        entityBuilder.property("screateTime", 10).id(4, 6990711314446452528L);
        entityBuilder.property("supdateTime", 10).id(5, 3389174636999823207L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderReadMeterImgEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderReadMeterImgEntity");
        // lastPropertyId is 12, and no property here uses id 11. New properties start at 13,
        // leaving 11 unused.
        entityBuilder.id(23, 8811884646648008835L).lastPropertyId(12, 7749395651487505870L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5048068286859198888L).flags(3);
        entityBuilder.property("imageKey", 9).id(2, 5116454053269171172L);
        entityBuilder.property("imageLocalPath", 9).id(3, 5184912777856437767L);
        entityBuilder.property("contentMd5", 9).id(4, 5546753398374244816L);
        entityBuilder.property("imageUrl", 9).id(5, 5715429963413377387L);
        entityBuilder.property("lng", 9).id(6, 2674947265984021290L);
        entityBuilder.property("lat", 9).id(7, 2506852462358009518L);
        entityBuilder.property("photoTime", 6).id(8, 1742289339789324567L).flags(2);
        entityBuilder.property("photoAddress", 9).id(9, 7753910329522803746L);
        entityBuilder.property("workOrderId", 6).id(10, 5702520016507298007L).flags(2);
        // Only workOrderReadMeterId is a relation (index 33). workOrderId above it is an unindexed
        // Long, unlike ScWorkOrderNotVisitImgEntity, where workOrderId itself is the relation.
        entityBuilder.property("workOrderReadMeterId", "ScWorkOrderReadMeterEntity", 11).id(12, 7749395651487505870L).flags(524).indexId(33, 873651939663404314L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLabelEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LabelEntity");
        // Every property here is a plain column with no index. A query on labelName or
        // labelCategoryId therefore scans all LabelEntity rows.
        entityBuilder.id(26, 908621031389261875L).lastPropertyId(7, 5615128637113710141L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4138851469461856837L).flags(131);
        entityBuilder.property("labelCategoryId", 6).id(2, 6191110487604596354L).flags(2);
        entityBuilder.property("labelCategoryLevelPath", 9).id(3, 2537337771775231966L);
        entityBuilder.property("labelName", 9).id(4, 4841883127045129058L);
        entityBuilder.property("labelAscription", 5).id(5, 342709290554064416L).flags(2);
        entityBuilder.property("screateTime", 10).id(6, 1200823286260640941L);
        entityBuilder.property("supdateTime", 10).id(7, 5615128637113710141L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderNotVisitImgEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderNotVisitImgEntity");
        // Same image fields as the other work-order image entities, except that there is no
        // separate Long workOrderId. The workOrderId below is itself the relation to
        // ScWorkOrderEntity.
        entityBuilder.id(20, 5380434469459482740L).lastPropertyId(10, 801185678519698366L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 319247505359871682L).flags(3);
        entityBuilder.property("imageKey", 9).id(2, 2876518790201124652L);
        entityBuilder.property("imageLocalPath", 9).id(3, 6335683973872556429L);
        entityBuilder.property("contentMd5", 9).id(4, 2602887000552952686L);
        entityBuilder.property("imageUrl", 9).id(5, 4950623325281345830L);
        entityBuilder.property("lng", 9).id(6, 6511132374255316556L);
        entityBuilder.property("lat", 9).id(7, 2060811644385029583L);
        entityBuilder.property("photoTime", 6).id(8, 6877290234105791660L).flags(2);
        entityBuilder.property("photoAddress", 9).id(9, 2100855511486352557L);
        // Indexed as 22 with zero skipped, so rows can be fetched per work order.
        entityBuilder.property("workOrderId", "ScWorkOrderEntity", 11).id(10, 801185678519698366L).flags(524).indexId(22, 65256148551565796L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCustomerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CustomerEntity");
        // customerId at id 1 is application-assigned (flags 131). No other property in this entity
        // is indexed.
        entityBuilder.id(4, 966243186238450008L).lastPropertyId(22, 1078729249588181682L);
        entityBuilder.flags(1);
        entityBuilder.property("customerId", 6).id(1, 6400199875708453578L).flags(131);
        entityBuilder.property("userType", 5).id(2, 8610878716760935416L).flags(2);
        entityBuilder.property("userSubType", 5).id(3, 2286749796653461863L).flags(2);
        entityBuilder.property("customerName", 9).id(4, 7096162062077375605L);
        entityBuilder.property("customerAbbreviation", 9).id(5, 1065736201921079642L);
        entityBuilder.property("customerTel", 9).id(6, 1282498822705274799L);
        entityBuilder.property("customerEmail", 9).id(7, 4076742602790521073L);
        // gender and credentialType are boxed Integers, so an unset value reads back as null
        // rather than 0.
        entityBuilder.property("gender", 5).id(8, 2243964441768919194L).flags(2);
        entityBuilder.property("credentialType", 5).id(9, 4981721643986289126L).flags(2);
        entityBuilder.property("credentialNo", 9).id(10, 8674940310944728322L);
        entityBuilder.property("remark", 9).id(11, 6657653667349941941L);
        entityBuilder.property("enterpriseId", 6).id(12, 5344072237864704216L).flags(2);
        entityBuilder.property("customerTel2", 9).id(13, 4585753764012575162L);
        entityBuilder.property("customerTel3", 9).id(14, 2754933573735325637L);
        entityBuilder.property("contactName", 9).id(15, 4706232060662541074L);
        entityBuilder.property("contactTel", 9).id(16, 345278118165750980L);
        entityBuilder.property("contactName2", 9).id(17, 4848319139750450129L);
        entityBuilder.property("contactTel2", 9).id(18, 1102401509700093876L);
        entityBuilder.property("contactName3", 9).id(19, 7222553448503847412L);
        entityBuilder.property("contactTel3", 9).id(20, 5773753251619072401L);
        entityBuilder.property("screateTime", 10).id(21, 4509532039810420210L);
        entityBuilder.property("supdateTime", 10).id(22, 1078729249588181682L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHouseHiddenDangerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HouseHiddenDangerEntity");
        // Property ids run from 1 to 32, but id 5, which is houseId, is declared last.
        // lastPropertyId 32 belongs to delFlag.
        entityBuilder.id(21, 1967799694883631856L).lastPropertyId(32, 4018168308490015912L);
        entityBuilder.flags(1);
        entityBuilder.property("mhhdId", 6).id(1, 4067977265136486949L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 7318161975523201545L).flags(2);
        entityBuilder.property("companyId", 6).id(3, 4388079624075788935L).flags(2);
        entityBuilder.property("deptId", 6).id(4, 6179745139551739767L).flags(2);
        // mscrId, msciId, pciId, dciId, phdId and dhdId are plain Long columns, not relations, so
        // none of them is indexed or resolved to another entity.
        entityBuilder.property("mscrId", 6).id(6, 6324355551925246515L).flags(2);
        entityBuilder.property("msciId", 6).id(7, 1900197148705940336L).flags(2);
        entityBuilder.property("pciId", 6).id(8, 4482931787484197617L).flags(2);
        entityBuilder.property("dciId", 6).id(9, 2239741978677647956L).flags(2);
        entityBuilder.property("phdId", 6).id(10, 6831726454954483630L).flags(2);
        entityBuilder.property("dhdId", 6).id(11, 412485503443845518L).flags(2);
        entityBuilder.property("hdName", 9).id(12, 4507172673689499831L);
        entityBuilder.property("hdLevel", 9).id(13, 104217017772678102L);
        entityBuilder.property("takePhotoType", 5).id(14, 7311318963765236957L).flags(2);
        entityBuilder.property("hdAscription", 5).id(15, 8890594462479421228L).flags(2);
        entityBuilder.property("improveStatus", 5).id(16, 3859257783394515779L).flags(2);
        entityBuilder.property("detectedDate", 10).id(17, 5656658156898200107L);
        entityBuilder.property("improveDeadline", 10).id(18, 8543542792820092158L);
        entityBuilder.property("detectUserId", 6).id(19, 6628704916784119729L).flags(2);
        entityBuilder.property("detectUserName", 9).id(20, 7295504317228293079L);
        entityBuilder.property("detectWorkOrderNo", 9).id(21, 6946192865678025302L);
        entityBuilder.property("rectificationPerson", 9).id(22, 2165070796490746660L);
        // rectificationSource is a boxed Byte (type 2), unlike the Int and Long status fields
        // around it.
        entityBuilder.property("rectificationSource", 2).id(23, 4767392004804250013L).flags(2);
        entityBuilder.property("rectificationDate", 10).id(24, 305654915733490777L);
        entityBuilder.property("rectificationMeasures", 9).id(25, 321261164959330609L);
        entityBuilder.property("improveConfirmUserId", 6).id(26, 7031374454730383513L).flags(2);
        entityBuilder.property("improveConfirmUserName", 9).id(27, 1550046930633049239L);
        entityBuilder.property("improveConfirmDate", 10).id(28, 6138603097831538194L);
        entityBuilder.property("improveConfirmWorkOrderNo", 9).id(29, 1362974718030843909L);
        entityBuilder.property("screateTime", 10).id(30, 3210732739847628171L);
        entityBuilder.property("supdateTime", 10).id(31, 832093377713824717L);
        entityBuilder.property("delFlag", 5).id(32, 4018168308490015912L).flags(2);
        // houseId is the only relation and the only index in this entity (index 34).
        entityBuilder.property("houseId", "HouseEntity", 11).id(5, 2478028516653415263L).flags(524).indexId(34, 2118665522425377551L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCommunityEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommunityEntity");
        // Entity id 3, with application-assigned communityId as key. HouseEntity.communityId
        // points here.
        entityBuilder.id(3, 9140994339951822662L).lastPropertyId(13, 4827444558410713468L);
        entityBuilder.flags(1);
        entityBuilder.property("communityId", 6).id(1, 8987962551938258210L).flags(131);
        entityBuilder.property("provinceId", 6).id(2, 2171756417949721066L).flags(2);
        entityBuilder.property("cityCode", 6).id(3, 8361327229589719818L).flags(2);
        entityBuilder.property("districtId", 6).id(4, 7426504322375819748L).flags(2);
        entityBuilder.property("streetId", 6).id(5, 2967725332306402149L).flags(2);
        entityBuilder.property("communityName", 9).id(6, 7064034573431595612L);
        entityBuilder.property("communityAlias", 9).id(7, 768683998241039536L);
        entityBuilder.property("address", 9).id(8, 3465361131645273211L);
        // longitude and latitude are Strings, so numeric comparisons or distance calculations have
        // to parse them first.
        entityBuilder.property("longitude", 9).id(9, 5920960551324925485L);
        entityBuilder.property("latitude", 9).id(10, 909230050017668667L);
        entityBuilder.property("remark", 9).id(11, 9148828677666120660L);
        entityBuilder.property("screateTime", 10).id(12, 1867745341021703215L);
        entityBuilder.property("supdateTime", 10).id(13, 4827444558410713468L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHouseDeviceEnclosureEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HouseDeviceEnclosureEntity");
        // Entity id 31 and its uid are the target named by HouseDeviceEntity's
        // houseDeviceEnclosureEntities relation, so changing either breaks that relation. Property
        // id 4 is absent here.
        entityBuilder.id(31, 4439256876813276708L).lastPropertyId(7, 8535146441264956598L);
        entityBuilder.flags(1);
        // Flags 3 instead of 131: a new object carries a null or 0 id and receives one from the
        // store on put.
        entityBuilder.property("id", 6).id(1, 5203893694059955092L).flags(3);
        entityBuilder.property("fileKey", 9).id(2, 2388532027537250215L);
        entityBuilder.property("fileLocalPath", 9).id(3, 3957562516910244108L);
        entityBuilder.property("filePath", 9).id(5, 4482097819395590896L);
        entityBuilder.property("fileName", 9).id(6, 1452584858016747165L);
        // mhdId is the to-one back to HouseDeviceEntity, index 40. It is stored apart from that
        // entity's standalone to-many.
        entityBuilder.property("mhdId", "HouseDeviceEntity", 11).id(7, 8535146441264956598L).flags(524).indexId(40, 6846487617090918438L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderCheckItemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderCheckItemEntity");
        // Declaration order differs from id order: checkAlias (15) and userType (11) appear early.
        // lastPropertyId 16 is sortNo.
        entityBuilder.id(14, 2372799706325636583L).lastPropertyId(16, 1820906527539260401L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5999798652864961013L).flags(3);
        // itemId (Long) and pciId (Int) both carry flags 10, a value index on a boxed type, under
        // index ids 14 and 15.
        entityBuilder.property("itemId", 6).id(2, 6970692144392781977L).flags(10).indexId(14, 1132347108727391786L);
        // pciId is an Int here, in CheckItemEntity and in KeyEssentialEntity, but a Long in
        // HouseHiddenDangerEntity and HiddenDangerEntity.
        entityBuilder.property("pciId", 5).id(3, 6666885243707572645L).flags(10).indexId(15, 7319282106167541800L);
        entityBuilder.property("itemName", 9).id(4, 2436680924132454998L);
        entityBuilder.property("checkAlias", 9).id(15, 825350931525767155L);
        entityBuilder.property("userType", 5).id(11, 8858294132310086792L).flags(2);
        entityBuilder.property("checkType", 5).id(5, 8080715609363518643L).flags(2);
        entityBuilder.property("checkStatus", 5).id(6, 2665458604618721609L).flags(2);
        // A Bool with flag 2 is a boxed Boolean and can be null, unlike the Bool properties
        // elsewhere that carry flag 4.
        entityBuilder.property("isLastHiddenDangerItem", 1).id(7, 7118953463006385374L).flags(2);
        entityBuilder.property("inOutdoorFlag", 5).id(8, 3735159474510674875L).flags(2);
        entityBuilder.property("createTime", 10).id(9, 7268483031681665340L);
        entityBuilder.property("updateTime", 10).id(10, 3605287122918044132L);
        // To-one link to ScWorkOrderEntity, index 35. enterpriseId and companyId after it are
        // unindexed columns.
        entityBuilder.property("workOrderId", "ScWorkOrderEntity", 11).id(12, 7678375745360100332L).flags(524).indexId(35, 4250467456039030811L);
        entityBuilder.property("enterpriseId", 6).id(13, 1358762822927960435L).flags(2);
        entityBuilder.property("companyId", 6).id(14, 7545837237269056000L).flags(2);
        entityBuilder.property("sortNo", 5).id(16, 1820906527539260401L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityCheckItemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CheckItemEntity");
        // Entity id 2, the lowest in the model. Property id 5 is absent, and lastPropertyId 15 is
        // inOutdoorFlag.
        entityBuilder.id(2, 9049957386499480479L).lastPropertyId(15, 4212203822682459653L);
        entityBuilder.flags(1);
        // dciId is the application-assigned key that HiddenDangerEntity.dciId and
        // KeyEssentialEntity.dciId point at.
        entityBuilder.property("dciId", 6).id(1, 4831017542215914925L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 6713165614054713540L).flags(2);
        // cityCode is an Int here, in HiddenDangerEntity and in KeyEssentialEntity, but a Long in
        // HouseEntity, CommunityEntity, ScTaskEntity, ScTaskDetailEntity, ReasonEntity and
        // ScWorkOrderEntity.
        entityBuilder.property("cityCode", 5).id(3, 8286705635494261100L).flags(2);
        entityBuilder.property("companyId", 6).id(4, 2509319272821852552L).flags(2);
        entityBuilder.property("deptId", 6).id(6, 465682884749285999L).flags(2);
        entityBuilder.property("pciId", 5).id(7, 621917523146648468L).flags(2);
        entityBuilder.property("userType", 5).id(8, 7924551603760971358L).flags(2);
        entityBuilder.property("checkType", 5).id(9, 6481992434910017831L).flags(2);
        entityBuilder.property("itemName", 9).id(10, 5628166271054200128L);
        entityBuilder.property("checkAlias", 9).id(11, 5979881812227282007L);
        entityBuilder.property("screateTime", 10).id(12, 4521365933975798772L);
        entityBuilder.property("supdateTime", 10).id(13, 2255224710204050555L);
        entityBuilder.property("sortNo", 5).id(14, 1567660503903967325L).flags(2);
        entityBuilder.property("inOutdoorFlag", 5).id(15, 4212203822682459653L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderDeviceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderDeviceEntity");
        // Mostly repeats HouseDeviceEntity's fields as columns of a work-order row. mhdId and
        // houseId are plain Longs, not relations, so nothing links them to HouseDeviceEntity or
        // HouseEntity.
        entityBuilder.id(29, 4952930184933364597L).lastPropertyId(18, 1911551180958567534L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3157595178761312580L).flags(3);
        entityBuilder.property("mhdId", 6).id(2, 4288318371260243323L).flags(2);
        entityBuilder.property("enterpriseId", 6).id(3, 1382449345858990383L).flags(2);
        entityBuilder.property("houseId", 6).id(4, 7597082504775365165L).flags(2);
        entityBuilder.property("deviceState", 5).id(5, 8866662417997902804L).flags(2);
        entityBuilder.property("deviceCode", 9).id(6, 5887257300016330842L);
        entityBuilder.property("deviceName", 9).id(7, 2748112174730409790L);
        entityBuilder.property("activeDate", 10).id(8, 4602944235111952485L);
        entityBuilder.property("styleCode", 9).id(9, 8380681206752589695L);
        entityBuilder.property("styleName", 9).id(10, 5340809233326940558L);
        entityBuilder.property("brandName", 9).id(11, 1590617673814003621L);
        entityBuilder.property("modelNo", 9).id(12, 1485344027267626279L);
        entityBuilder.property("screateTime", 10).id(13, 789436378546766719L);
        entityBuilder.property("supdateTime", 10).id(14, 2396536545874345631L);
        // The only to-one in this entity, pointing at ScWorkOrderEntity, index 38.
        entityBuilder.property("workOrderId", "ScWorkOrderEntity", 11).id(15, 4279377084419902249L).flags(524).indexId(38, 1404183737520146766L);
        entityBuilder.property("durableYear", 9).id(16, 2362514008671862913L);
        entityBuilder.property("maintenanceEndTime", 10).id(17, 4544777847234514229L);
        // isDelete carries NOT_NULL (4) without NON_PRIMITIVE_TYPE, so it is a primitive boolean
        // that reads false when never set.
        entityBuilder.property("isDelete", 1).id(18, 1911551180958567534L).flags(4);
        // Standalone to-many deviceEnclosure with relation id 3, the value recorded by
        // lastRelationId. It targets entity 32, ScWorkOrderDeviceEnclosureEntity, whose uid also
        // appears in lastEntityId.
        entityBuilder.relation("deviceEnclosure", 3, 2201958143333974486L, 32, 5003853755410830641L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderDeviceEnclosureEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderDeviceEnclosureEntity");
        // Entity id 32 is the highest entity id, and getModel() records it with lastEntityId.
        // Property id 4 is absent.
        entityBuilder.id(32, 5003853755410830641L).lastPropertyId(8, 1765553263364041163L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2047880913985265358L).flags(3);
        entityBuilder.property("fileKey", 9).id(2, 6176574846380616910L);
        entityBuilder.property("fileLocalPath", 9).id(3, 3919237386299146703L);
        entityBuilder.property("filePath", 9).id(5, 217362810743728664L);
        entityBuilder.property("fileName", 9).id(6, 4925807893000769093L);
        // The to-one back to ScWorkOrderDeviceEntity. Its index id 41 is the highest in the model
        // and is the value lastIndexId records.
        entityBuilder.property("workOrderDeviceId", "ScWorkOrderDeviceEntity", 11).id(7, 3967843605829404048L).flags(524).indexId(41, 320937011043327656L);
        // workOrderId is a primitive long (flag 4), so an unset value is 0, not null, and it is
        // not a relation.
        entityBuilder.property("workOrderId", 6).id(8, 1765553263364041163L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityScTaskDetailTagEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScTaskDetailTagEntity");
        // Small tag rows: a self-assigned-by-store id, a name, an Int time, and the owning task
        // detail.
        entityBuilder.id(27, 3762315912050781967L).lastPropertyId(4, 4857909138928305413L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3044878719256585720L).flags(3);
        entityBuilder.property("tagName", 9).id(2, 4429418379705958758L);
        // time is a boxed Integer, not a Date, so it is not stored in milliseconds like the Date
        // columns.
        entityBuilder.property("time", 5).id(3, 8901633234839580997L).flags(2);
        // scTaskDetailNo is a to-one pointing at ScTaskDetailEntity, whose key property has the
        // same name. ScTaskDetailEntity also lists tags through its standalone detailTags
        // relation, so the two links are stored independently and each must be maintained on its
        // own.
        entityBuilder.property("scTaskDetailNo", "ScTaskDetailEntity", 11).id(4, 4857909138928305413L).flags(524).indexId(36, 2492813892645979940L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderKeyPositionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderKeyPositionEntity");
        // Property id 8, workOrderCheckItemId, is declared last. lastPropertyId 10 is
        // examplePicLocal.
        entityBuilder.id(18, 3160149515770466184L).lastPropertyId(10, 5578713695543122094L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8490516031572264398L).flags(3);
        entityBuilder.property("keyPositionId", 6).id(2, 8450117957491601996L).flags(2);
        entityBuilder.property("itemId", 6).id(3, 3254108308014313142L).flags(2);
        entityBuilder.property("itemName", 9).id(4, 1156275624057441096L);
        entityBuilder.property("description", 9).id(5, 7914368457845676449L);
        entityBuilder.property("createTime", 10).id(6, 4252583237065362911L);
        entityBuilder.property("updateTime", 10).id(7, 581966526947631047L);
        entityBuilder.property("workOrderId", 6).id(9, 7430236776218660622L).flags(2);
        entityBuilder.property("examplePicLocal", 9).id(10, 5578713695543122094L);
        // To-one link to ScWorkOrderCheckItemEntity, index 20. keyPositionId, itemId and
        // workOrderId above are plain Long columns.
        entityBuilder.property("workOrderCheckItemId", "ScWorkOrderCheckItemEntity", 11).id(8, 5399322209577082208L).flags(524).indexId(20, 2425524774533085486L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScTaskDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScTaskDetailEntity");
        // Property ids 26 and 27 are absent. lastPropertyId 29 is isOutdoorComplete, so the next
        // new property takes 30.
        entityBuilder.id(12, 1236822153521574249L).lastPropertyId(29, 964833073188577741L);
        entityBuilder.flags(1);
        // scTaskDetailNo is the application-assigned key (flags 131) that
        // ScWorkOrderEntity.scTaskDetailNo and ScTaskDetailTagEntity.scTaskDetailNo point at.
        entityBuilder.property("scTaskDetailNo", 6).id(1, 459461139481248634L).flags(131);
        entityBuilder.property("taskType", 5).id(2, 8139391478938426993L).flags(2);
        entityBuilder.property("streetId", 6).id(3, 8569045818995389862L).flags(2);
        entityBuilder.property("communityId", 6).id(4, 989480647798212148L).flags(2);
        entityBuilder.property("buildingNo", 9).id(5, 7533688506772323408L);
        entityBuilder.property("detailAddress", 9).id(6, 3956986781563366350L);
        entityBuilder.property("houseId", 6).id(7, 7069671142565833865L).flags(2);
        entityBuilder.property("customerName", 9).id(8, 9039871634345700013L);
        entityBuilder.property("customerContactNumber", 9).id(9, 4383373921200107974L);
        entityBuilder.property("planDate", 10).id(10, 2379004409035259020L);
        entityBuilder.property("planState", 5).id(11, 656445017206641139L).flags(2);
        entityBuilder.property("finishedTime", 10).id(12, 5773808745039585332L);
        entityBuilder.property("responsiblePersonId", 6).id(13, 5526343969648208850L).flags(2);
        entityBuilder.property("responsiblePersonName", 9).id(14, 3028019899870841512L);
        entityBuilder.property("enterpriseId", 6).id(15, 3230421910051658777L).flags(2);
        entityBuilder.property("cityCode", 6).id(16, 2528188068258043754L).flags(2);
        entityBuilder.property("companyId", 6).id(17, 60804727754374459L).flags(2);
        entityBuilder.property("deptId", 6).id(18, 1515993018843371248L).flags(2);
        entityBuilder.property("noVisitCount", 5).id(19, 4164627370905729445L).flags(2);
        entityBuilder.property("outdoorFlag", 5).id(20, 782644425101179275L).flags(2);
        entityBuilder.property("sortNo", 5).id(21, 5745697281159667115L).flags(2);
        entityBuilder.property("phoneFlag", 5).id(22, 5775147755398254580L).flags(2);
        entityBuilder.property("screateTime", 10).id(23, 2141660571745414264L);
        entityBuilder.property("supdateTime", 10).id(24, 4632822467634155693L);
        entityBuilder.property("deleteFlag", 5).id(28, 2233292627058189645L).flags(2);
        // To-one link back to ScTaskEntity through its scTaskNo key, index 32, so the details of
        // one task can be queried through the index.
        entityBuilder.property("scTaskNo", "ScTaskEntity", 11).id(25, 605382870377013316L).flags(524).indexId(32, 2967720090410314350L);
        // isOutdoorComplete is a primitive boolean (flag 4) that reads false when never set, while
        // deleteFlag above is a boxed Integer.
        entityBuilder.property("isOutdoorComplete", 1).id(29, 964833073188577741L).flags(4);
        // Standalone to-many detailTags with relation id 1, targeting entity 27,
        // ScTaskDetailTagEntity.
        entityBuilder.relation("detailTags", 1, 4714112003583229692L, 27, 3762315912050781967L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScTaskEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScTaskEntity");
        // lastPropertyId is 17, with a uid that no property below carries, while the highest
        // declared property id is 16. A new property therefore takes 18.
        entityBuilder.id(13, 719132848161386652L).lastPropertyId(17, 3325413229591507245L);
        entityBuilder.flags(1);
        // scTaskNo is the application-assigned key referenced by ScTaskDetailEntity.scTaskNo. No
        // property of this entity is indexed.
        entityBuilder.property("scTaskNo", 6).id(1, 9185560663768783822L).flags(131);
        entityBuilder.property("taskName", 9).id(2, 7368911139405600099L);
        entityBuilder.property("taskType", 5).id(3, 6431714404503629565L).flags(2);
        entityBuilder.property("taskState", 5).id(4, 1444335450626650868L).flags(2);
        entityBuilder.property("taskStartTime", 10).id(5, 4297962840099573275L);
        entityBuilder.property("taskEndTime", 10).id(6, 8440898807735553101L);
        entityBuilder.property("taskReleaseTime", 10).id(7, 6384575605283291800L);
        entityBuilder.property("taskRemark", 9).id(8, 3441006882493718427L);
        entityBuilder.property("enterpriseId", 6).id(9, 3819176583716620708L).flags(2);
        entityBuilder.property("cityCode", 6).id(10, 4169088261407805876L).flags(2);
        entityBuilder.property("companyId", 6).id(11, 4778399644327986344L).flags(2);
        entityBuilder.property("deptId", 6).id(12, 3686374048697575679L).flags(2);
        entityBuilder.property("deliveryMode", 5).id(13, 4996923020957358808L).flags(2);
        entityBuilder.property("userType", 5).id(14, 3129133409271996838L).flags(2);
        entityBuilder.property("screateTime", 10).id(15, 9152938837591867336L);
        entityBuilder.property("supdateTime", 10).id(16, 4213788517948100878L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMeterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MeterEntity");
        // Property id 9, houseId, is declared last. lastPropertyId 12 is installationLocationName.
        entityBuilder.id(10, 2124736465658159081L).lastPropertyId(12, 7140287496961861826L);
        entityBuilder.flags(1);
        entityBuilder.property("meterId", 6).id(1, 1616571393046147676L).flags(131);
        // meterNo has a hash index (flag 2048, index 10) without uniqueness, so equal meter
        // numbers may coexist.
        entityBuilder.property("meterNo", 9).id(2, 4266269601128682327L).flags(2048).indexId(10, 2232304542897321535L);
        entityBuilder.property("meterType", 5).id(3, 498599292816223183L).flags(2);
        entityBuilder.property("meterSteelNumber", 9).id(4, 3514602034893225653L);
        entityBuilder.property("inOutdoorFlag", 5).id(5, 336929485384760658L).flags(2);
        entityBuilder.property("screateTime", 10).id(6, 6981407343257130915L);
        entityBuilder.property("supdateTime", 10).id(7, 7433279791400322244L);
        // currentReading is a String, so reading comparisons or differences need parsing.
        entityBuilder.property("currentReading", 9).id(8, 4028995588336378276L);
        entityBuilder.property("sealNumber", 9).id(10, 1565255190698308074L);
        // sealNumberFlag is a primitive boolean (flag 4) that reads false when never set.
        entityBuilder.property("sealNumberFlag", 1).id(11, 8094515141857280404L).flags(4);
        entityBuilder.property("installationLocationName", 9).id(12, 7140287496961861826L);
        // houseId links each meter to one HouseEntity, index 11.
        entityBuilder.property("houseId", "HouseEntity", 11).id(9, 2803898218737506509L).flags(524).indexId(11, 6973662581308055447L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderRejectCheckEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderRejectCheckEntity");
        // lastPropertyId 5 is the workOrderId relation, the highest of the five property ids.
        entityBuilder.id(30, 5020896091068019290L).lastPropertyId(5, 3909876018357963369L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6652189470030817356L).flags(3);
        entityBuilder.property("otherReason", 9).id(2, 4414257556784945699L);
        // reasonId is a primitive int (flag 4), a plain value rather than a relation to
        // ReasonEntity, and it reads 0 when never set.
        entityBuilder.property("reasonId", 5).id(3, 538121310182372889L).flags(4);
        entityBuilder.property("reasonName", 9).id(4, 1650811486977053385L);
        // To-one link to ScWorkOrderEntity, index 39.
        entityBuilder.property("workOrderId", "ScWorkOrderEntity", 11).id(5, 3909876018357963369L).flags(524).indexId(39, 7546975332769443471L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderHiddenDangerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderHiddenDangerEntity");
        // Property id 14, workOrderCheckItemId, is declared between ids 15 and 16. lastPropertyId
        // 18 is sortNo.
        entityBuilder.id(16, 665862171752364694L).lastPropertyId(18, 6045172606350932965L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9171626249487521081L).flags(3);
        entityBuilder.property("hiddenDangerId", 6).id(2, 6661903506320412651L).flags(2);
        entityBuilder.property("hiddenDangerName", 9).id(3, 2115225577841149479L);
        entityBuilder.property("itemId", 6).id(4, 3362471376663777182L).flags(2);
        entityBuilder.property("ascription", 5).id(5, 8170634118834501263L).flags(2);
        entityBuilder.property("improveDeadlineDate", 10).id(6, 7356814001201221617L);
        entityBuilder.property("improveTime", 5).id(7, 7978142508992120411L).flags(2);
        entityBuilder.property("improveStatus", 5).id(8, 6446130113045289312L).flags(2);
        entityBuilder.property("phdId", 6).id(9, 5130038620342521190L).flags(2);
        entityBuilder.property("hdLevel", 9).id(10, 4092412159507913892L);
        // isLastHiddenDanger is a boxed Boolean (flag 2), while isSelect below is a primitive
        // boolean (flag 4). The former can be null and the latter cannot.
        entityBuilder.property("isLastHiddenDanger", 1).id(11, 2409283770746625230L).flags(2);
        entityBuilder.property("createTime", 10).id(12, 1357267527868557790L);
        entityBuilder.property("updateTime", 10).id(13, 7796889710831931446L);
        entityBuilder.property("workOrderId", 6).id(15, 6337547623132736187L).flags(2);
        // To-one link to ScWorkOrderCheckItemEntity, index 18. ScWorkOrderHiddenDangerImgEntity in
        // turn points at this entity.
        entityBuilder.property("workOrderCheckItemId", "ScWorkOrderCheckItemEntity", 11).id(14, 3892359102716104260L).flags(524).indexId(18, 283631883531097474L);
        entityBuilder.property("isSelect", 1).id(16, 3958386704312907294L).flags(4);
        // mhhdId is a primitive long that reads 0 when never set. It is not a relation to
        // HouseHiddenDangerEntity.
        entityBuilder.property("mhhdId", 6).id(17, 2923578798897249946L).flags(4);
        entityBuilder.property("sortNo", 5).id(18, 6045172606350932965L).flags(2);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderKeyPositionImgEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderKeyPositionImgEntity");
        // Same image fields as the read-meter and hidden-danger image entities. lastPropertyId 11
        // is the workOrderKeyPositionId relation.
        entityBuilder.id(19, 5984469117380665090L).lastPropertyId(11, 8710590753794010107L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6262966167165424666L).flags(3);
        entityBuilder.property("imageKey", 9).id(2, 167523255437154063L);
        entityBuilder.property("imageLocalPath", 9).id(3, 8142782327366076363L);
        entityBuilder.property("contentMd5", 9).id(4, 7601666883547152984L);
        entityBuilder.property("imageUrl", 9).id(5, 4096442170523796628L);
        entityBuilder.property("lng", 9).id(6, 2866516329963102499L);
        entityBuilder.property("lat", 9).id(7, 6115762776599544192L);
        entityBuilder.property("photoTime", 6).id(8, 4431417685507336755L).flags(2);
        entityBuilder.property("photoAddress", 9).id(9, 7709795867426805017L);
        entityBuilder.property("workOrderId", 6).id(10, 539567173130284072L).flags(2);
        // To-one link to ScWorkOrderKeyPositionEntity, index 21. workOrderId above is only a Long
        // column.
        entityBuilder.property("workOrderKeyPositionId", "ScWorkOrderKeyPositionEntity", 11).id(11, 8710590753794010107L).flags(524).indexId(21, 5119638350369210784L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHiddenDangerEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HiddenDangerEntity");
        // lastPropertyId 18 is dciId, the relation declared last.
        entityBuilder.id(7, 3477960998644469239L).lastPropertyId(18, 3380132725292264443L);
        entityBuilder.flags(1);
        // dhdId is the application-assigned key (flags 131). pciId and phdId below are plain Long
        // columns.
        entityBuilder.property("dhdId", 6).id(1, 7898372540309142417L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 266383987716739643L).flags(2);
        entityBuilder.property("cityCode", 5).id(3, 710758469647389930L).flags(2);
        entityBuilder.property("companyId", 6).id(4, 7412367975278900991L).flags(2);
        entityBuilder.property("deptId", 6).id(5, 2320439446600107795L).flags(2);
        entityBuilder.property("pciId", 6).id(6, 1617145578033287147L).flags(2);
        entityBuilder.property("phdId", 6).id(7, 2654872305193115569L).flags(2);
        entityBuilder.property("hdAscription", 5).id(8, 724907991574742082L).flags(2);
        entityBuilder.property("improveTime", 5).id(9, 8711661471008808527L).flags(2);
        entityBuilder.property("hdLevel", 9).id(10, 5788139267706170813L);
        entityBuilder.property("takePhotoType", 5).id(11, 8323001824389581182L).flags(2);
        entityBuilder.property("hdName", 9).id(12, 2111292756847860500L);
        entityBuilder.property("remark", 9).id(13, 8924502592847315394L);
        entityBuilder.property("dciAliasName", 9).id(14, 6771734072768097609L);
        entityBuilder.property("sortNo", 5).id(15, 4869791860904848183L).flags(2);
        entityBuilder.property("screateTime", 10).id(16, 2688471343190296963L);
        entityBuilder.property("supdateTime", 10).id(17, 894178644324137638L);
        // dciId is the to-one link to CheckItemEntity, whose key property is also dciId. Index 6.
        entityBuilder.property("dciId", "CheckItemEntity", 11).id(18, 3380132725292264443L).flags(524).indexId(6, 2889073481968773926L);
        entityBuilder.entityDone();
    }

    private static void buildEntityReasonEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReasonEntity");
        // drrId is application-assigned. lastPropertyId 10 is supdateTime.
        entityBuilder.id(11, 6895568524675311282L).lastPropertyId(10, 2129015762721305196L);
        entityBuilder.flags(1);
        entityBuilder.property("drrId", 6).id(1, 2042856179316531972L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 3574728699472027555L).flags(2);
        entityBuilder.property("cityCode", 6).id(3, 421263960704880296L).flags(2);
        entityBuilder.property("companyId", 6).id(4, 7488227435565378609L).flags(2);
        entityBuilder.property("deptId", 6).id(5, 3694547264231654202L).flags(2);
        entityBuilder.property("prrId", 6).id(6, 4907453204477462944L).flags(2);
        // reasonType is the only indexed property (flags 10, index 12), so filters on it avoid
        // scanning all reasons.
        entityBuilder.property("reasonType", 5).id(7, 168434569407322414L).flags(10).indexId(12, 6317752247768912623L);
        entityBuilder.property("reasonName", 9).id(8, 2831493515406293785L);
        entityBuilder.property("screateTime", 10).id(9, 8345569365145550945L);
        entityBuilder.property("supdateTime", 10).id(10, 2129015762721305196L);
        entityBuilder.entityDone();
    }

    private static void buildEntityKeyEssentialEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyEssentialEntity");
        // Property ids 13 and 14 are declared between ids 8 and 9. lastPropertyId 14 is
        // oldExamplePic.
        entityBuilder.id(9, 4921498086456721874L).lastPropertyId(14, 1481047712931243645L);
        entityBuilder.flags(1);
        entityBuilder.property("dkeId", 6).id(1, 3980874838795072977L).flags(131);
        entityBuilder.property("enterpriseId", 6).id(2, 8674218534685087579L).flags(2);
        entityBuilder.property("cityCode", 5).id(3, 6588092805811584030L).flags(2);
        entityBuilder.property("companyId", 6).id(4, 6491778748183515748L).flags(2);
        entityBuilder.property("deptId", 6).id(5, 4836480478321992420L).flags(2);
        entityBuilder.property("pciId", 5).id(6, 8148617369700836824L).flags(2);
        entityBuilder.property("dkeName", 9).id(7, 2081491878840144394L);
        entityBuilder.property("examplePic", 9).id(8, 6238552927781746366L);
        entityBuilder.property("oldExamplePic", 9).id(14, 1481047712931243645L);
        entityBuilder.property("examplePicLocal", 9).id(13, 1133815262439585408L);
        entityBuilder.property("dkeTip", 9).id(9, 4932276248467919868L);
        entityBuilder.property("screateTime", 10).id(10, 5455992608220416971L);
        entityBuilder.property("supdateTime", 10).id(11, 492294080316327303L);
        // Same to-one link to CheckItemEntity as HiddenDangerEntity.dciId, here with index 9.
        entityBuilder.property("dciId", "CheckItemEntity", 11).id(12, 4187297548958225661L).flags(524).indexId(9, 8736479918313233306L);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderReadMeterEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderReadMeterEntity");
        // lastPropertyId 17 is sealNumberFlag. Ids 15, 12 and 13 sit out of numeric order within
        // the list.
        entityBuilder.id(22, 5404774291558024606L).lastPropertyId(17, 8551381348595167886L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9080757994722355254L).flags(3);
        entityBuilder.property("scTaskDetailNo", 6).id(2, 5244810758082611718L).flags(2);
        entityBuilder.property("scWorkOrderNo", 9).id(3, 4762200073459281302L);
        entityBuilder.property("meterId", 6).id(4, 5687518616689496089L).flags(2);
        // Readings and volumes are Strings, so arithmetic on them needs parsing first.
        entityBuilder.property("lastReading", 9).id(5, 6963445716263571055L);
        entityBuilder.property("currentReading", 9).id(6, 7886298077726128859L);
        entityBuilder.property("residueVolume", 9).id(7, 7501831374216063134L);
        entityBuilder.property("accumulateVolume", 9).id(15, 3880101129179447286L);
        entityBuilder.property("meterType", 5).id(12, 358834577284570761L).flags(2);
        entityBuilder.property("readMeterType", 5).id(8, 468163234356862968L).flags(2);
        entityBuilder.property("readMeterRealDate", 10).id(9, 2566090230132361867L);
        entityBuilder.property("remark", 9).id(10, 460767326593273244L);
        // To-one link to ScWorkOrderEntity, index 23. ScWorkOrderReadMeterImgEntity points back at
        // this entity.
        entityBuilder.property("workOrderId", "ScWorkOrderEntity", 11).id(11, 6105210015144700742L).flags(524).indexId(23, 5389548161793810928L);
        entityBuilder.property("installationLocationName", 9).id(13, 7933495816035691194L);
        entityBuilder.property("meterSteelNumber", 9).id(14, 304238809310915973L);
        entityBuilder.property("sealNumber", 9).id(16, 813059729273803451L);
        // sealNumberFlag is a primitive boolean (flag 4), the same as in MeterEntity.
        entityBuilder.property("sealNumberFlag", 1).id(17, 8551381348595167886L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityScWorkOrderEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScWorkOrderEntity");
        // Target of the to-one relations in ScWorkOrderNotVisitImgEntity,
        // ScWorkOrderCheckItemEntity, ScWorkOrderDeviceEntity, ScWorkOrderRejectCheckEntity and
        // ScWorkOrderReadMeterEntity. lastPropertyId 32 is electronicSignatureImageKey.
        entityBuilder.id(15, 6140415088984401675L).lastPropertyId(32, 517408226413180118L);
        entityBuilder.flags(1);
        // id uses flags 3, so the store assigns it on put. scWorkOrderNo below is a separate,
        // unindexed String.
        entityBuilder.property("id", 6).id(1, 8466217415276539907L).flags(3);
        entityBuilder.property("scWorkOrderNo", 9).id(2, 5421114827926394257L);
        entityBuilder.property("scTaskDetailExecNo", 6).id(3, 5531408862369328592L).flags(2);
        // houseId and scTaskDetailNo (index 17) are the only indexed properties here, and both are
        // to-one links.
        entityBuilder.property("houseId", "HouseEntity", 11).id(4, 5310179520028835093L).flags(524).indexId(16, 8547461668506185379L);
        entityBuilder.property("responsiblePersonId", 6).id(5, 5339537517820359917L).flags(2);
        entityBuilder.property("responsiblePersonName", 9).id(6, 8096121662553334561L);
        entityBuilder.property("orderType", 5).id(7, 3150766473858365466L).flags(2);
        entityBuilder.property("serviceStartTime", 10).id(8, 1865732008540475339L);
        entityBuilder.property("completedTime", 10).id(9, 4890024769983719919L);
        entityBuilder.property("scTaskDetailNo", "ScTaskDetailEntity", 11).id(10, 3515330079822091158L).flags(524).indexId(17, 812240451734323327L);
        entityBuilder.property("customerName", 9).id(11, 4436130017767519612L);
        entityBuilder.property("customerContactNumber", 9).id(12, 4102483854421988989L);
        entityBuilder.property("streetId", 6).id(13, 589750885134582740L).flags(2);
        entityBuilder.property("communityId", 6).id(14, 3480374918642109671L).flags(2);
        entityBuilder.property("buildingNo", 9).id(15, 7633814202741818599L);
        entityBuilder.property("detailAddress", 9).id(16, 3777082886778376796L);
        entityBuilder.property("orderState", 5).id(17, 1467779401175571706L).flags(2);
        entityBuilder.property("resultState", 5).id(18, 8614557239014603287L).flags(2);
        entityBuilder.property("remark", 9).id(19, 6771884128968924730L);
        // Property ids 29 to 32 are declared among the lower ids. Only the id values count, not
        // their position.
        entityBuilder.property("inspectionResults", 5).id(29, 280992083539053421L).flags(2);
        entityBuilder.property("electronicSignatureFlag", 5).id(20, 3768884329091030541L).flags(2);
        entityBuilder.property("electronicRemark", 9).id(21, 2507470025444017314L);
        entityBuilder.property("electronicSignature", 9).id(22, 7138353094068209617L);
        entityBuilder.property("electronicSignatureImageKey", 9).id(32, 517408226413180118L);
        entityBuilder.property("bookedFlag", 5).id(30, 2981225934722665479L).flags(2);
        entityBuilder.property("readSafetyInstructions", 5).id(31, 4420248852864618225L).flags(2);
        entityBuilder.property("enterpriseId", 6).id(23, 2769012588811150134L).flags(2);
        entityBuilder.property("cityCode", 6).id(24, 3230258000944403251L).flags(2);
        entityBuilder.property("companyId", 6).id(25, 8918872880188987531L).flags(2);
        entityBuilder.property("deptId", 6).id(26, 5003721054346277554L).flags(2);
        entityBuilder.property("createTime", 10).id(27, 5146368875862151350L);
        entityBuilder.property("updateTime", 10).id(28, 1457856327193737547L);
        entityBuilder.entityDone();
    }
}
