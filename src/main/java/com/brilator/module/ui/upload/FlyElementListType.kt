package com.brilator.module.ui.upload

import com.brilator.module.ui.meltano.point.FlyElement
import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of FlyElement.
class FlyElementListType : TypeToken<List<FlyElement>>()
