/*
 * Declares a serializable type with no fields or methods of its own.
 */
package com.selnevex.yunbu.model.baojia;

import java.io.Serializable;

public class BjListInfo implements Serializable {
}
