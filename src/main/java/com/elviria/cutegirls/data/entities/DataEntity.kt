package com.elviria.cutegirls.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One skin row of the data table. The counters and the favourite flag change; the id and the asset
 * file name do not. Serializable, so it travels to the preview screen as an extra.
 */
@Entity(tableName = "data")
class DataEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "filename") val fileName: String,
    var views: Int,
    var downloads: Int,
    var favorites: Int,
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean
) : Serializable
