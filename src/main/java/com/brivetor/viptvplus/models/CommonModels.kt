/*
 * Declares an empty class in the models package, with no members.
 */
package com.brivetor.viptvplus.models

class CommonModels
