/*
 * ObjectBox property converter that stores BigDecimal values as strings and parses them back when
 * entities are read.
 */
package com.pridezo.worker.offline.storage.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.math.BigDecimal;

public class BigDecimalConverter implements PropertyConverter<BigDecimal, String> {

    @Override
    public BigDecimal convertToEntityProperty(String databaseValue) {
        // Both null and empty strings read back as null. Any other non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return new BigDecimal(databaseValue);
        }
    }

    @Override
    public String convertToDatabaseValue(BigDecimal entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            // toPlainString avoids exponent notation, so 1E+3 is stored as "1000" and reads back
            // as a numerically equal value.
            return entityProperty.toPlainString();
        }
    }
}
