/*
 * Plain holder where status starts at -1 while amount and no start at 0.
 */
package com.obvoria.dmt2nsdl.resp;

import java.io.Serializable;

public class DMT2NSDLTransVerifyModel implements Serializable {
    public int status = -1;
    public int amount;
    public int no = 0;
}
