/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.talritix.carsharing;

public class DataBindingTriggerClass {

}
