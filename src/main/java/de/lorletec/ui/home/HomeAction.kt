package de.lorletec.ui.home

/**
 * Commands that home blocks and settings screens send through HomeActionViewModel.
 */
enum class HomeAction {
    ShowTrainingHistory,
    openShop,
    polar360Auth,
}
