/*
 * Formats seconds as text: 45 gives "45sec", 120 gives "2min", and 125 gives "2min5".
 */
package app.ui.format

fun Int.formatDuration() :String {
    return  if(this<60) {
        "$this"+"sec"
    }else {
        val min = this / 60
        val sec = this-(min*60)
        if(sec>0) "$min" + "min$sec" else "$min" + "min"
    }
}
