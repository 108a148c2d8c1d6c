/*
 * The lifestyle environments of each sound category; an environment the devices did not report is
 * null in its category's list.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.data

data class EnvironmentsMapData(val environmentsMap: Map<Category, List<Environment?>>)
