package com.belviren.famousreader.repository.persistence.dao;

import android.arch.persistence.room.Dao;

/**
 * Ad Data Access Object
 */
@Dao
public interface AdDao {
}
