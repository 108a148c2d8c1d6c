/*
 * The analytics sink of the device finder, implemented by the app.
 */
package com.galvemex.hdfinder.api

interface HDFinderEventLogger
