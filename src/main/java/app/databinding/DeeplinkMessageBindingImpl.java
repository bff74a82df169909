/*
 * Concrete binding for a deep link message row with an icon, a message text and a close icon. No
 * variables or observed fields exist, so the flag cycle is just this: invalidateAll sets 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether that reset has happened.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;

public final class DeeplinkMessageBindingImpl extends DeeplinkMessageBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dealsIconImageView, 1);
        VIEW_IDS.put(R.id.deals_message_text, 2);
        VIEW_IDS.put(R.id.dealsMessageClose, 3);
    }

    public long dirtyFlags = -1;

    public DeeplinkMessageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses four slots: 0 is the root LinearLayoutCompat, found by its binding tag, and 1 to 3
        // are the views listed in VIEW_IDS. Only slot 2, the message text, is kept by the base
        // class.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private DeeplinkMessageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (TextView) views[2]);

        // view declarations
        ImageView dealsIcon = (ImageView) views[1];
        ImageView dealsClose = (ImageView) views[3];
        ((LinearLayoutCompat) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returning inside the synchronized block still releases the lock on exit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
