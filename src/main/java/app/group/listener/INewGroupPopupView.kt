package app.group.listener

/** Owner of the new-group popup: gets the entered name, and hears when the popup closes. */
interface INewGroupPopupView {
    fun newGroup(name: String)
    fun dismissWindow()
}
