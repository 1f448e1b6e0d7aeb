/*
 * Upper-cases text typed into a TextView, asks the listener whether it is a valid IBAN, and passes
 * accepted values to a ThreadedFilter that queries IbanApi and hands the resulting BankAccount2
 * back to the listener. The text watcher is the only caller of the filter. performFiltering2 does
 * the service lookup and publishFiltering delivers a non-null result. setView and detach take the
 * current watcher off the old view before replacing or clearing it.
 */
package app.catalog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.api.IbanApi;
import app.util2.EmptyChecks;
import app.util2.SimpleTextWatcher;
import app.util2.ThreadedFilter;
import app.model3.BankAccount2;

/**
 * Controller that links a TextView to an "iban validator and information" service.
 */
public class IbanInputController {

    private Listener listener;
    private TextView view;
    private TextWatcher watcher;
    private ThreadedFilter<BankAccount2> ibanLookup;

    private IbanApi service;


    public interface Listener {

        boolean validate(String iban);

        void onIbanInfo(BankAccount2 account);
    }

    public IbanInputController(TextView view, IbanApi service, Listener listener) {
        this.listener = listener;
        this.view = view;
        this.service = service;
        setupWatcher();
    }

    private void setupWatcher() {
        if (view == null) {
            return;
        }
        ibanLookup = new ThreadedFilter<BankAccount2>(300) {
            @Override
            protected FilterResults<BankAccount2> performFiltering2(CharSequence constraint) {
                // Text shorter than five characters, empty text or a missing service skips the
                // lookup, and a null result makes publishFiltering notify nothing.
                if (service == null || EmptyChecks.isEmptyText(constraint) || constraint.length() < 5) {
                    return null;
                }
                // Any exception from the service is swallowed, so a failed lookup looks the same
                // as no result.
                try {
                    return new FilterResults<>(service.getIbanInfo(constraint.toString()).data);
                } catch (Exception ignore) {
                }
                return null;
            }

            @Override
            protected void publishFiltering(CharSequence constraint, FilterResults<BankAccount2> results) {
                if (results != null && listener != null) {
                    listener.onIbanInfo(results.value);
                }
            }
        };

        if (watcher != null) {
            view.removeTextChangedListener(watcher);
        }

        watcher = new SimpleTextWatcher() {
            private boolean ignoreChange;

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the Editable fires afterTextChanged again, and the flag makes that
                // nested call do nothing, so the text is upper-cased once per edit.
                if (!ignoreChange) {
                    ignoreChange = true;
                    String iban = s.toString().toUpperCase();
                    s.replace(0, s.length(), iban);
                    ignoreChange = false;
                    if (!listener.validate(iban)) {
                        return;
                    }
                    ibanLookup.filter(iban);
                }
            }
        };
        view.addTextChangedListener(watcher);
    }

    /**
     * Leaves ibanLookup in place; only the watcher, view and listener are released.
     */
    public void detach() {
        if (watcher != null) {
            view.removeTextChangedListener(watcher);
            watcher = null;
        }
        view = null;
        listener = null;
    }

    public void setView(TextView view) {
        // Passing the view already held does nothing; passing null removes the watcher, and
        // setupWatcher then returns early without adding a new one.
        if(this.view == view){
            return;
        }
        if (watcher != null) {
            this.view.removeTextChangedListener(watcher);
            watcher = null;
        }
        this.view = view;
        setupWatcher();
    }
}
