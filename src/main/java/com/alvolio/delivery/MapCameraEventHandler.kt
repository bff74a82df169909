/*
 * Turns map camera events for the address details fragment into camera moves, acting only while
 * the fragment's map view is visible. Phone and tablet events fit the camera to bounds built by
 * the fragment, using the screen width and a fixed height of 175 dp on phone or 150 dp on tablet.
 * The no-permission event only recenters on the middle of those bounds and keeps the zoom.
 */
package com.alvolio.delivery

import app.ui.helpers.dpToPx
import app.ui.helpers.getScreenWidth
import app.ui.helpers.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import logging.Logger

class MapCameraEventHandler(val fragment: DeliveryAddressDetailsFragment) :
    (DeliveryViewModel.MapCameraEvent) -> Unit {
    /**
     * Implementing the function type lets an instance be passed wherever a (MapCameraEvent) ->
     * Unit is expected.
     */
    override fun invoke(mapCameraEvent: DeliveryViewModel.MapCameraEvent) {
        when (mapCameraEvent) {
            is DeliveryViewModel.MapCameraEvent.MoveMapCameraForPhone -> {
                if (fragment.mapFragmentView?.isVisible() == true) {
                    try {
                        // The pair gives padding and a nullable bounds builder; when the builder
                        // is null, no camera update is made.
                        val (padding, marker1LatLng) = fragment.buildMarkerAndBounds()
                        marker1LatLng?.let {
                            // Passing an explicit width and height lets the bounds fit be computed
                            // without waiting for map layout; dpToPx(175) converts the phone
                            // height to pixels.
                            CameraUpdateFactory.newLatLngBounds(
                                marker1LatLng.build(),
                                fragment.requireActivity().getScreenWidth(),
                                dpToPx(175),
                                padding
                            )
                        }?.let {
                            fragment.map.moveCamera(it)
                        }
                    } catch (ex: Exception) {
                        // Any exception from building or applying the update is logged here, and
                        // the camera stays where it was.
                        Logger.tag("Delivery_Flow")
                            .log("Padding too small, map exception thrown")
                    }
                }
            }
            is DeliveryViewModel.MapCameraEvent.MoveMapCameraForTablet -> {
                if (fragment.mapFragmentView?.isVisible() == true) {
                    try {
                        val (padding, marker1LatLng) = fragment.buildMarkerAndBounds()
                        marker1LatLng?.let {
                            // Same fit as the phone branch, with a 150 dp height.
                            CameraUpdateFactory.newLatLngBounds(
                                marker1LatLng.build(),
                                fragment.requireActivity().getScreenWidth(),
                                dpToPx(150),
                                padding
                            )
                        }?.let {
                            fragment.map.moveCamera(it)
                        }
                    } catch (ex: Exception) {
                        Logger.tag("Delivery_Flow")
                            .log("Padding too small, map exception thrown")
                    }
                }
            }
            is DeliveryViewModel.MapCameraEvent.MoveMapCameraForNoPermission -> {
                if (fragment.mapFragmentView?.isVisible() == true) {
                    // Only the centre of the bounds is used and the padding is ignored, so the
                    // zoom level stays unchanged.
                    fragment.buildMarkerAndBounds().second?.build()?.center?.let { center ->
                        CameraUpdateFactory.newLatLng(center)
                    }?.let { center ->
                        fragment.map.moveCamera(center)
                    }
                }
            }
        }
    }
}
