/*
 * Declares an empty class in the utils package, with no members.
 */
package com.brivetor.viptvplus.utils

class ApiResources
