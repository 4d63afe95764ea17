/*
 * Two cases, TITLE or ITEM, set the type of HomePageModel.
 */
package com.brivetor.viptvplus.models

enum class HomePageType{
    TITLE,
    ITEM
}
