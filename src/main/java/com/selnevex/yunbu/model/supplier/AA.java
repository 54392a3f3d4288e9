/*
 * Plain class with three private fields, a supplier id, a name and a list string, and no methods.
 */
package com.selnevex.yunbu.model.supplier;

public class AA {
    private int Supplierid;
    private String Suppliername;
    private String list;
}
