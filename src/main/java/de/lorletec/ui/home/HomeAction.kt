package de.lorletec.ui.home

/**
 * Commands passed between activities and fragments through HomeActionViewModel.
 */
enum class HomeAction {
    ShowTrainingHistory,
    polar360Auth,
    openShop
}
