package app.keyboard.support;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class ServiceShareClickListener implements View.OnClickListener{

    public final View sharePanel;
    public final EditText inputText;
    public final View actionPanel;
    public final CBTranslatorWatcherService service;

    public ServiceShareClickListener(CBTranslatorWatcherService s,
                               EditText input,
                               View sharePanel,
                               View actionPanel){
        this.service = s;
        this.actionPanel = actionPanel;
        this.inputText = input;
        this.sharePanel = sharePanel;
    }
    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, inputText.getText().toString());

        Intent shareIntent = Intent.createChooser(sendIntent, service.getResources().getString(R.string.choose_one));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.getApplicationContext().startActivity(shareIntent);

        sharePanel.setVisibility(View.GONE);
        actionPanel.setVisibility(View.VISIBLE);
        service.translating = false;
    }
}
