/*
 * Declares a member-less class, accepted as RetrofitClient's optional credential argument.
 */
package com.brilator.module.di.network

class UserCredential
