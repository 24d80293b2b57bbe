/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.talritix.carsharing.ui.viewmodel

import com.talritix.carsharing.base.BaseViewModel

class InterimViewModel : BaseViewModel()
