/*
 * Lets Room store Date fields as epoch milliseconds in a Long column and read them back, mapping
 * null to null both ways.
 */
package com.belviren.famousreader.repository.persistence;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * 日期与时间戳互转，供Room存取Date字段
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // For example, a stored value of 0 becomes the Date at the epoch itself.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
