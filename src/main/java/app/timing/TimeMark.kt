/*
 * An empty abstract base that time marks, such as the monotonic mark, extend.
 */
package app.timing

abstract class TimeMark
