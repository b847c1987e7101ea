/*
 * Empty ViewModel carrying no state or behaviour.
 */
package com.example.documentmanagerlib.fragment.main

import androidx.lifecycle.ViewModel

class DocumentMainViewModel : ViewModel() {
}
