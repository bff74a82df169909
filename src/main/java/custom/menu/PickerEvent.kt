/*
 * Two one-off navigation events from the picker, handled by PickerResultHandler.
 */
package custom.menu

sealed class PickerEvent {
    data object NavigateToNortaVoBuilder : PickerEvent()

    data object NavigateToUserPreferenceScreen : PickerEvent()
}
