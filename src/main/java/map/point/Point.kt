/*
 * Describes one map point as a Room entity that Gson can also fill, with each field bound to a
 * column and JSON key of the same name. It also derives the point's map icon from the numeric
 * type.
 */
package map.point

import com.google.gson.annotations.SerializedName
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.quadero.app.R

/**
 * Rows are keyed by company id and both coordinate strings together, so one company may hold
 * several points but only one per exact coordinate text.
 */
@Entity(primaryKeys = ["EmpresaId", "lat", "lgn"])
data class Point(
    @SerializedName("EmpresaId")
    @ColumnInfo(name = "EmpresaId")
    val empresaId: String,
    @SerializedName("Location")
    @ColumnInfo(name = "Location")
    val location: String,
    @SerializedName("lat")
    @ColumnInfo(name = "lat")
    val lat: String,
    @SerializedName("lgn")
    @ColumnInfo(name = "lgn")
    val lgn: String,
    @SerializedName("Description")
    @ColumnInfo(name = "Description")
    val description: String?,
    @SerializedName("Type")
    @ColumnInfo(name = "Type")
    val type: Int,
    @SerializedName("time")
    @ColumnInfo(name = "time")
    val time: String,
    @SerializedName("provincia")
    @ColumnInfo(name = "provincia")
    val provincia: String,
    @SerializedName("localidad")
    @ColumnInfo(name = "localidad")
    val localidad: String?,
    @SerializedName("BranchType")
    @ColumnInfo(name = "BranchType")
    val branchType: String,
    @SerializedName("Denunciable")
    @ColumnInfo(name = "Denunciable")
    val denunciable: Boolean,
) {
    val iconRes: Int
        get() {
            // Types 1, 2, 8, 9 and any unlisted type share ic_map_cajero_qr; for example type 5
            // falls to else and gets that icon.
            when(type){
                1,2,8,9->return R.drawable.ic_map_cajero_qr
                4->return R.drawable.ic_map_puntos_propagando_badge_qr
                6,7->return R.drawable.ic_map_camara_corte_badge_qr
                else->return R.drawable.ic_map_cajero_qr
            }
        }
}
