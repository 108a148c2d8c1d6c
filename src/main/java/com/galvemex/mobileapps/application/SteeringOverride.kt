package com.galvemex.mobileapps.application

/** The boosts the automatic program can be steered to: comfort in noise, or speech clarity. */
enum class SteeringOverride { COMFORT_BOOST, CLARITY_BOOST }
