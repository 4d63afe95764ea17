/*
 * Mutable model: only type is required, the rest default to null.
 */
package com.brivetor.viptvplus.models

data class HomePageModel(var id: Int ?= null,var name: String ?= null,var image: String ?= null,
                         var type: HomePageType,var streamType: String ?= null)
