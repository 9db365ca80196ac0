/*
 * Serializable holder of three public ints: status starts at -1, the others at 0.
 */
package com.obvoria.dmtsor.gson.resp;

import java.io.Serializable;

public class DMTYBSORTransVerifyModel implements Serializable {
    public int no = -0;
    public int status = -1;
    public int amount;
}
