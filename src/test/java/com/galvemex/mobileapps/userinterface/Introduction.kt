package com.galvemex.mobileapps.userinterface

/** The user accepts the introduction's screens, in the United States (the tests' region) the FDA warnings among them */
fun AppDriver.acceptIntroduction(): AppDriver = click("Accept").click("Accept")
    .click("I have read and understood this information.").click("Continue").click("Accept")
