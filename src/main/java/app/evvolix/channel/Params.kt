/*
 * Holds an optional ParamsMode, which stays null until a caller assigns one.
 */
package app.evvolix.channel

import params.ParamsMode

class Params {
    var mode: ParamsMode? = null
}
