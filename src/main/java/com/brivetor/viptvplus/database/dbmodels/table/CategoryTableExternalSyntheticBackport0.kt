/*
 * An empty class that declares no fields or methods, so its instances carry no state.
 */
package com.brivetor.viptvplus.database.dbmodels.table

class `CategoryTable$$ExternalSyntheticBackport0`
