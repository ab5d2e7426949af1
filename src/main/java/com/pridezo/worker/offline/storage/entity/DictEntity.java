/*
 * Plain data holder with nullable group, name, code, value, type, state, remark and time fields;
 * unlike the other entity classes it has no relations or store reference.
 */
package com.pridezo.worker.offline.storage.entity;

import java.util.Date;

public class DictEntity {

    public Long dictId;
    public String dictGroup;
    public String dictName;
    public String dictCode;
    public String dictValue;
    public String remark;
    public Integer dictType;
    public Byte dictState;
    public Date screateTime;
    public Date supdateTime;

}
