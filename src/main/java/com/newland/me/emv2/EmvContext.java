/*
 * Holds the per-controller state for an EMV transaction: the contact card slot and type, the last
 * RF result, a main-thread Handler, the module type, an EmvHelper, and four callback runnables
 * that the controller's send methods complete. Each EmvTransControllerImpl constructor creates one
 * instance, and fromController retrieves it. init must run before getContext or getHandler return
 * non-null, and getEmvHelper can stay null even after init.
 */
package com.newland.me.emv2;

import android.content.Context;
import android.os.Handler;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.emv.EmvTransController;
import com.newland.mtype.module.common.emv.EmvTransferException;
import com.newland.mtype.module.common.emv.level2.EmvLevel2ControllerExtListener;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtype.module.common.rfcard.RFResult;

public class EmvContext {

    /**
     * Defaults to slot IC1 and a CPU card until the setters run. The field is volatile so a value
     * set on one thread is seen by the next reader on another.
     */
    private volatile ICCardSlot cardSlot = ICCardSlot.IC1;
    private volatile ICCardType cardType = ICCardType.CPUCARD;
    private Context context;
    private EmvHelper emvHelper;
    private volatile RFResult rfResult;
    private Handler handler;
    private ModuleType moduleType;
    /**
     * Package-private so EmvTransControllerImpl can find and call the waiting runnable. A null
     * value means no request is pending, and the matching controller method then throws.
     */
    volatile EmvRunnables.PinEntryRunnable pinRunnable = null;
    volatile EmvRunnables.AidSelectRunnable aidRunnable = null;
    volatile EmvRunnables.AmtEntryRunnable amtRunnable = null;
    volatile EmvRunnables.IccCommRunnable iccRunnable = null;

    /**
     * Reads the controller's package field directly. Any other implementation, or a null
     * controller, yields null.
     */
    public static EmvContext fromController(EmvTransController controller){
        if (!(controller instanceof EmvTransControllerImpl)){
            return null;
        }
        return ((EmvTransControllerImpl)controller).emvContext;
    }

    public ICCardSlot getCardSlot(){
        return this.cardSlot;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void init(EmvTransController controller, Context contextIn){
        if (contextIn == null){
            throw new EmvTransferException("must run:EmvModule.initEmvModule(android.content.Context) before getEmvController!");
        }
        this.context = contextIn;

        // Bound to the main looper, so posted work runs on the main thread. It is created before
        // the early returns below, so it exists whenever init does not throw.
        this.handler = new Handler(context.getMainLooper());

        if (!(controller instanceof EmvTransControllerImpl)){
            return;
        }
        EmvLevel2ControllerExtListener listener  = null;
        if (((EmvTransControllerImpl)controller).getListener() instanceof  EmvLevel2ControllerExtListener){
            listener = (EmvLevel2ControllerExtListener)((EmvTransControllerImpl)controller).getListener();
        }
        // When the listener intercepts sequence generation, init stops here and getEmvHelper keeps
        // returning null. The same happens for controllers that are not EmvTransControllerImpl.
        if (listener != null && listener.isTransferSequenceGenerateInterceptor()){
            return;
        }

        this.emvHelper = new EmvHelper(this.context);
    }

    public void setCardSlot(ICCardSlot cardSlot) {
        this.cardSlot = cardSlot;
    }

    public void setCardType(ICCardType cardType) {
        this.cardType = cardType;
    }

    public void setRfResult(RFResult rfResult) {
        this.rfResult = rfResult;
    }

    public ICCardType getCardType() {
        return cardType;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler(){
        return this.handler;
    }

    public EmvHelper getEmvHelper(){
        return this.emvHelper;
    }

    public ModuleType getModuleType() {
        return this.moduleType;
    }

    public RFResult getRfResult(){
        return this.rfResult;
    }
}
