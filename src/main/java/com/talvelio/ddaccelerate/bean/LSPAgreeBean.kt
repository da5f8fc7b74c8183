/*
 * Wraps one mutable boolean, isAgree, as an object.
 */
package com.talvelio.ddaccelerate.bean

class LSPAgreeBean(var isAgree: Boolean) {
}
