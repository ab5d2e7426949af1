/*
 * Writes HouseDeviceEnclosureEntity objects into ObjectBox: put first stores any pending device
 * relation target, then passes the four strings and mhdId to the native store in two chained
 * collect calls, and finally writes the returned id back into the entity. Property ids and the id
 * getter come from HouseDeviceEnclosureEntity_, whose Factory creates instances of this cursor for
 * each transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class HouseDeviceEnclosureEntityCursor extends Cursor<HouseDeviceEnclosureEntity> {
  private static final HouseDeviceEnclosureEntity_.HouseDeviceEnclosureEntityIdGetter ID_GETTER = HouseDeviceEnclosureEntity_.__ID_GETTER;

  /**
   * Property ids, not ordinals, key each value slot in the collect calls; they are read once, when
   * this class is loaded.
   */
  private static final int __ID_fileKey = HouseDeviceEnclosureEntity_.fileKey.id;

  private static final int __ID_fileLocalPath = HouseDeviceEnclosureEntity_.fileLocalPath.id;

  private static final int __ID_filePath = HouseDeviceEnclosureEntity_.filePath.id;

  private static final int __ID_fileName = HouseDeviceEnclosureEntity_.fileName.id;

  private static final int __ID_mhdId = HouseDeviceEnclosureEntity_.mhdId.id;

  @Override
  public final long getId(HouseDeviceEnclosureEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @internal
   */
  public HouseDeviceEnclosureEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HouseDeviceEnclosureEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(HouseDeviceEnclosureEntity entity) {
    ToOne<HouseDeviceEntity> device = entity.device;
    // A device target that is set but not yet stored is put first through a cursor on
    // HouseDeviceEntity, before any of this entity's values are collected; the finally block
    // closes that cursor even if the put throws.
    if (device != null && device.internalRequiresPutTarget()) {
      Cursor<HouseDeviceEntity> targetCursor = getRelationTargetCursor(HouseDeviceEntity.class);
      try {
        device.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String fileKey = entity.fileKey;
    // A null string gets id 0, which leaves its slot unused so the property is stored as absent;
    // e.g. a null fileName gives __id4 = 0.
    int __id1 = fileKey != null ? __ID_fileKey : 0;
    String fileLocalPath = entity.fileLocalPath;
    int __id2 = fileLocalPath != null ? __ID_fileLocalPath : 0;
    String filePath = entity.filePath;
    int __id3 = filePath != null ? __ID_filePath : 0;
    String fileName = entity.fileName;
    int __id4 = fileName != null ? __ID_fileName : 0;

    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, fileKey, __id2, fileLocalPath, __id3, filePath, __id4, fileName);

    Long __id = entity.id;

    // Only this completing call carries the key and returns the id: a null id becomes 0, which
    // makes the store assign a new id that is then written back to entity.id.
    long __assignedId = collect313311(cursor, __id != null ? __id : 0, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_mhdId, entity.mhdId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.id = __assignedId;

    attachEntity(entity);
    return __assignedId;
  }

  private void attachEntity(HouseDeviceEnclosureEntity entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  /**
   * @internal
   */
  static final class Factory implements CursorFactory<HouseDeviceEnclosureEntity> {
    @Override
    public Cursor<HouseDeviceEnclosureEntity> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new HouseDeviceEnclosureEntityCursor(tx, cursor, boxStore);
    }
  }
}
