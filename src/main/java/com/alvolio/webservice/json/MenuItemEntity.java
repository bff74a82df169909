/*
 * Stores one menu item as a Room table row and also passes it between components as a Parcelable.
 * The MenuItem constructor copies a subset of the item's values and tags the row with an item type
 * given by the caller. Fields marked @Ignore are kept out of the table but are still written to
 * and read from parcels, so a row loaded from the database has them null while a parceled copy
 * keeps them.
 */
package com.alvolio.webservice.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
@SuppressWarnings("CanBeFinal")
public class MenuItemEntity implements Parcelable {
    public String ItemType;
    public String Comment;
    public String FoodGroup;
    public String ImageName;
    public String ImageUUID;
    public String ItemDescription;
    /**
     * This is the row key, so each ItemId may appear only once in the table. It is a different
     * column from Id, and the MenuItem constructor copies both.
     */
    @PrimaryKey
    public int ItemId;
    public String ItemDescriptionWithCalories;
    public String ItemName;
    public String MenuItemCode;
    public boolean Favorite;
    public boolean Orderable;
    public boolean IsCustomizable;
    public double Price;
    public int SecondsUntilUnavailable;
    public int FranchiseStoreId;
    public int FavoriteId;
    public String FavoriteName;
    public String SelectedToppingsText;
    /**
     * Not a column. SelectedToppingsText is the stored counterpart, and nothing here derives one
     * from the other.
     */
    @Ignore
    public List<Topping> SelectedToppings;
    public String SelectedCustomOptionsText;
    @Ignore
    public List<CustomOption> SelectedCustomOptions;
    public int MinToppings;
    public int MaxToppings;
    public int FreeToppings;
    public int HalfToppings;
    public double ToppingPrice;
    public int MaxchargedToppings;
    public int SortOrder;
    public int MenuItemHighlighted;
    @Ignore
    public CrustImages CrustImages;
    /**
     * The only float field; it travels with writeFloat and readFloat, so changing its type means
     * changing both calls.
     */
    public float TotalServings;
    public int Calories;
    public int Id;
    public int Plu;
    public int ToppingsGroupId;
    public int CustomTicketId;
    public boolean Editable;
    public String BannerPositionCode;
    public boolean IsCustomMenuItem;
    public boolean MenuItemHasBanner;
    public int ToppingsThresholdCount;
    public String ToppingsThresholdMessage;
    public String ItemCaloriesText;
    public String ItemNameWithCalories;
    @Ignore
    public List<Warning> MenuWarnings;

    /**
     * Leaves every field at its default: strings and lists null, numbers 0 and flags false.
     */
    public MenuItemEntity() {
    }

    /**
     * ItemType comes from the caller, not from menuItem. Lists and CrustImages are assigned by
     * reference, so this entity and menuItem share them. Columns the menu item does not carry keep
     * their defaults.
     */
    public MenuItemEntity(final MenuItem menuItem, final String itemType) {
        // This constructor never sets ImageName, IsCustomizable, SecondsUntilUnavailable,
        // FranchiseStoreId, MinToppings, FreeToppings, HalfToppings, ToppingPrice,
        // MaxchargedToppings, Plu, ToppingsGroupId, BannerPositionCode, MenuItemHasBanner or
        // MenuWarnings, among others, so they stay null, 0 or false.
        ItemType = itemType;
        Comment = menuItem.getComment();
        FoodGroup = menuItem.getFoodGroup();
        ImageUUID = menuItem.getImageUuid();
        ItemDescription = menuItem.getItemDescription();
        ItemDescriptionWithCalories = menuItem.getItemDescriptionWithCalories();
        ItemName = menuItem.getItemName();
        MenuItemCode = menuItem.getMenuItemCode();
        Favorite = menuItem.isFavorite();
        Orderable = menuItem.getOrderable();
        Price = menuItem.getPrice();
        FavoriteId = menuItem.getFavoriteId();
        FavoriteName = menuItem.getFavoriteName();
        SelectedToppings = menuItem.getSelectedToppings();
        SelectedCustomOptions = menuItem.getSelectedCustomOptions();
        MaxToppings = menuItem.getMaxToppings();
        SortOrder = menuItem.getSortOrder();
        CrustImages = menuItem.getCrustImages();
        Calories = menuItem.getCalories();
        Id = menuItem.getId();
        ItemId = menuItem.getItemId();
        CustomTicketId = menuItem.getCustomTicketId();
        Editable = menuItem.getEditable();
        IsCustomMenuItem = menuItem.isCustomMenuItem();
        ToppingsThresholdCount = menuItem.getToppingsThresholdCount();
        ToppingsThresholdMessage = menuItem.getToppingsThresholdMessage();
        ItemCaloriesText = menuItem.getItemCaloriesText();
        ItemNameWithCalories = menuItem.getItemNameWithCalories();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the same order and with the same types that writeToParcel writes. A mismatch
     * shifts every later field, so a new field has to go at the same position on both sides.
     */
    protected MenuItemEntity(final Parcel in) {
        ItemType = in.readString();
        Comment = in.readString();
        FoodGroup = in.readString();
        ImageName = in.readString();
        ImageUUID = in.readString();
        ItemDescription = in.readString();
        ItemDescriptionWithCalories = in.readString();
        ItemName = in.readString();
        MenuItemCode = in.readString();
        // Booleans travel as one byte. Any nonzero byte reads as true, and writeToParcel only ever
        // writes 1 or 0.
        Favorite = in.readByte() != 0;
        Orderable = in.readByte() != 0;
        IsCustomizable = in.readByte() != 0;
        Price = in.readDouble();
        SecondsUntilUnavailable = in.readInt();
        FranchiseStoreId = in.readInt();
        FavoriteId = in.readInt();
        FavoriteName = in.readString();
        SelectedToppingsText = in.readString();
        // Comes back as a new ArrayList, or as null when a null list was written; the same holds
        // for SelectedCustomOptions and MenuWarnings.
        SelectedToppings = in.createTypedArrayList(Topping.CREATOR);
        SelectedCustomOptionsText = in.readString();
        SelectedCustomOptions = in.createTypedArrayList(CustomOption.CREATOR);
        MinToppings = in.readInt();
        MaxToppings = in.readInt();
        FreeToppings = in.readInt();
        HalfToppings = in.readInt();
        ToppingPrice = in.readDouble();
        MaxchargedToppings = in.readInt();
        SortOrder = in.readInt();
        MenuItemHighlighted = in.readInt();
        // Uses the CrustImages class loader so that the nested Parcelable's creator can be found.
        // A null written by writeParcelable reads back as null.
        CrustImages = in.readParcelable(CrustImages.class.getClassLoader());
        TotalServings = in.readFloat();
        Calories = in.readInt();
        Id = in.readInt();
        // ItemId is read here, late in the sequence, because writeToParcel writes it in this same
        // slot, not at its declaration position.
        ItemId = in.readInt();
        Plu = in.readInt();
        ToppingsGroupId = in.readInt();
        CustomTicketId = in.readInt();
        Editable = in.readByte() != 0;
        BannerPositionCode = in.readString();
        IsCustomMenuItem = in.readByte() != 0;
        MenuItemHasBanner = in.readByte() != 0;
        ToppingsThresholdCount = in.readInt();
        ToppingsThresholdMessage = in.readString();
        ItemCaloriesText = in.readString();
        ItemNameWithCalories = in.readString();
        MenuWarnings = in.createTypedArrayList(Warning.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(ItemType);
        dest.writeString(Comment);
        dest.writeString(FoodGroup);
        dest.writeString(ImageName);
        dest.writeString(ImageUUID);
        dest.writeString(ItemDescription);
        dest.writeString(ItemDescriptionWithCalories);
        dest.writeString(ItemName);
        dest.writeString(MenuItemCode);
        // Encodes each boolean as 1 for true and 0 for false, matching the byte checks in the
        // Parcel constructor.
        dest.writeByte((byte) (Favorite ? 1 : 0));
        dest.writeByte((byte) (Orderable ? 1 : 0));
        dest.writeByte((byte) (IsCustomizable ? 1 : 0));
        dest.writeDouble(Price);
        dest.writeInt(SecondsUntilUnavailable);
        dest.writeInt(FranchiseStoreId);
        dest.writeInt(FavoriteId);
        dest.writeString(FavoriteName);
        dest.writeString(SelectedToppingsText);
        dest.writeTypedList(SelectedToppings);
        dest.writeString(SelectedCustomOptionsText);
        dest.writeTypedList(SelectedCustomOptions);
        dest.writeInt(MinToppings);
        dest.writeInt(MaxToppings);
        dest.writeInt(FreeToppings);
        dest.writeInt(HalfToppings);
        dest.writeDouble(ToppingPrice);
        dest.writeInt(MaxchargedToppings);
        dest.writeInt(SortOrder);
        dest.writeInt(MenuItemHighlighted);
        dest.writeParcelable(CrustImages, flags);
        dest.writeFloat(TotalServings);
        dest.writeInt(Calories);
        dest.writeInt(Id);
        dest.writeInt(ItemId);
        dest.writeInt(Plu);
        dest.writeInt(ToppingsGroupId);
        dest.writeInt(CustomTicketId);
        dest.writeByte((byte) (Editable ? 1 : 0));
        dest.writeString(BannerPositionCode);
        dest.writeByte((byte) (IsCustomMenuItem ? 1 : 0));
        dest.writeByte((byte) (MenuItemHasBanner ? 1 : 0));
        dest.writeInt(ToppingsThresholdCount);
        dest.writeString(ToppingsThresholdMessage);
        dest.writeString(ItemCaloriesText);
        dest.writeString(ItemNameWithCalories);
        dest.writeTypedList(MenuWarnings);
    }

    public static final Parcelable.Creator<MenuItemEntity> CREATOR = new Parcelable.Creator<MenuItemEntity>() {
        @Override
        public MenuItemEntity createFromParcel(final Parcel in) {
            return new MenuItemEntity(in);
        }

        @Override
        public MenuItemEntity[] newArray(final int size) {
            return new MenuItemEntity[size];
        }
    };
}
