/*
 * The product information database as the application layer hands it to the core: the same
 * queries (a product's versions, one item of a product version) that the core asks.
 */
package com.galvemex.mobileapps.application

interface InfoAccessPoint : com.galvemex.mobilecore.InfoAccessPoint
