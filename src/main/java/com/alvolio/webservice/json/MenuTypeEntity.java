/*
 * Saves one menu category as a Room row keyed by ItemType, holding its description, a count of its
 * items and a store id. It parcels the same four values in one fixed order.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
@SuppressWarnings("CanBeFinal")
public class MenuTypeEntity implements Parcelable {
    @PrimaryKey
    @NonNull
    public String ItemType = "";
    public String TypeDescription;
    public int NumberOfItems;
    public int _storeId;

    public MenuTypeEntity() {
    }

    public MenuTypeEntity(final MenuType menuType, final int storeId) {
        ItemType = menuType.getItemType();
        TypeDescription = menuType.getTypeDescription();
        // Stores only the size, not the items: a type with three items stores 3, and a null item
        // list stores 0.
        NumberOfItems = menuType.getMenuItems() == null ? 0 : menuType.getMenuItems().size();
        _storeId = storeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected MenuTypeEntity(final Parcel in) {
        ItemType = in.readString();
        TypeDescription = in.readString();
        NumberOfItems = in.readInt();
        _storeId = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(ItemType);
        dest.writeString(TypeDescription);
        dest.writeInt(NumberOfItems);
        dest.writeInt(_storeId);
    }

    public static final Parcelable.Creator<MenuTypeEntity> CREATOR = new Parcelable.Creator<MenuTypeEntity>() {
        @Override
        public MenuTypeEntity createFromParcel(final Parcel in) {
            return new MenuTypeEntity(in);
        }

        @Override
        public MenuTypeEntity[] newArray(final int size) {
            return new MenuTypeEntity[size];
        }
    };
}
