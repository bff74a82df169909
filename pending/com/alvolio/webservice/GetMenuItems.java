package com.alvolio.webservice;

import android.content.Context;

import com.alvolio.util.DeviceInfo2;
import com.alvolio.webservice.json.MenuType;

import io.reactivex.h_2;

import java.util.List;

/**
 * This gets the menu types and the menu items within each menu type.
 */
public class GetMenuItems extends LceEndpoint2<GetMenuItems.Request, GetMenuItems.Response> {

    private static final String APP_ID = "<GET_MENU_ITEMS_APP_ID>";
    private static String LCE_CHANNEL = "lcemobile";
    public static final String METHOD_NAME = "GetMenuItemsV2";

    /**
     * Unlike the static endpoints in this package, each call returns its own observable. Callers
     * hold the subscription, and no state is shared here.
     */
    @Override
    public h_2<Response> apiCall(Request request) {
        return setUp(LceWebservice.getApiInstance().getMenuItems(request));
    }

    public static class Response extends LceResponse {

        /**
         * A list of menu types
         */
        public List<MenuType> MenuTypes;

        /**
         * The number of menu types
         */
        public int NumberOfTypes;
    }

    public static class Request extends LceRequest {

        /**
         * The email address of the current user
         */
        private final String EmailAddress;
        /**
         * The password of the current user
         */
        private final String Password;
        private final boolean IsCustomEnabled;
        private final String CustomName;
        /**
         * The franchise store ID
         */
        private final int FranchiseStoreId;
        /**
         * The image width
         */
        private final int Width;
        /**
         * The image height
         */
        private final int Height;

        /**
         * menuTypeName is sent as CustomName, next to IsCustomEnabled. Width and height are passed
         * on without checks.
         */
        public Request(String email, String password, boolean customEnabled, String menuTypeName, int franchiseStoreId, int width, int height, Context context) {
            super(APP_ID, DeviceInfo2.apiKey, "DeviceId", LCE_CHANNEL, null, "AppVersion", context);

            EmailAddress = email;
            Password = password;
            IsCustomEnabled = customEnabled;
            CustomName = menuTypeName;
            FranchiseStoreId = franchiseStoreId;
            Width = width;
            Height = height;
        }
    }

}
