package com.brivetor.viptvplus.models.home_content

/**
 * One page of the home slider. actionType is a VideoType value and actionId the item's id.
 */
class Slide {
    var id: String? = null
    var title: String? = null
    var imageLink: String? = null
    var actionId: String? = null
    var actionType: String? = null
}
