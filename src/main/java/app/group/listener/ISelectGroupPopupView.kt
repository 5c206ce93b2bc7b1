package app.group.listener

/** Owner of the select-group popup: gets the chosen group's name, and hears when it closes. */
interface ISelectGroupPopupView {
    fun selectGroup(name: String)
    fun dismissWindow()
}
