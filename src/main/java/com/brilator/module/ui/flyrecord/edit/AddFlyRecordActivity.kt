package com.brilator.module.ui.flyrecord.edit

/**
 * Declares no members or supertype, so it has only the implicit no-argument constructor.
 */
class AddFlyRecordActivity
