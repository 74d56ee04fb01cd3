/*
 * Click listener that picks one of three actions by kind, casting first and second to the types
 * each case expects. Kind 0 opens the organization screen for an opportunity and finishes the
 * current activity. Kind 1 builds a bottom-sheet rich-text editor for a profile card's overview,
 * wiring formatting buttons to toggle flags and a done button. Any other kind shows a swipe hint
 * on a profile row.
 */
package app.opportunity;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import re.GetOppDetailsQuery;
import app.screens.ClickHandler;

import adapters.BoldToggleListener;
import adapters.BulletListClickListener;
import adapters.CardsAdapter;
import adapters.DialogShowDelayListener;
import adapters.ItalicToggleListener;
import adapters.NumberedListClickListener;
import adapters.OverviewSaveListener;
import adapters.ProfileAdapter;
import adapters.RichEditorListener;
import adapters.UnderlineToggleListener;

import com.nortetra.androidfor9a.R;
import com.nortetra.androidfor9a.opportunity.details.OpportunityActivityNew;
import com.nortetra.androidfor9a.org.OrganizationActivity;
import com.nortetra.androidfor9a.profile.ProfileActivity;
import com.nortetra.androidfor9a.profile.models.Cards;
import com.nortetra.androidfor9a.profile.models.ProfileData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import util.ToastUtils;

import jp.wasabeef.richeditor.RichEditor;

import kotlin.jvm.internal.Ref;

public final class OpportunityClickListener implements View.OnClickListener {
  public final int kind;
  public final Object first;
  public final Object second;

  public OpportunityClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override public final void onClick(View view) {
    switch(kind) {
      case 0: {
        OpportunityActivityNew activity = (OpportunityActivityNew) first;
        GetOppDetailsQuery.Opportunity data = (GetOppDetailsQuery.Opportunity) second;
        String sharedText = OpportunityActivityNew.sharedText;
        Intent intent = new Intent(activity.getApplicationContext(), OrganizationActivity.class);
        intent.putExtra("org_id", data.organization.id);
        activity.startActivity(intent);
        // finish removes the details screen from the back stack, so Back from the organization
        // page does not return to it.
        activity.finish();
        break;
      }
      case 1: {
        CardsAdapter adapter = (CardsAdapter) first;
        Cards item = (Cards) second;
        try {
          // Each formatting button gets its own mutable flag, held by its toggle listener. The
          // state therefore persists between clicks within one dialog and starts false for every
          // new dialog.
          Ref.BooleanRef underlineState = new Ref.BooleanRef();
          Ref.BooleanRef boldState = new Ref.BooleanRef();
          Ref.BooleanRef italicState = new Ref.BooleanRef();
          Ref.BooleanRef bulletsState = new Ref.BooleanRef();
          Ref.BooleanRef numbersState = new Ref.BooleanRef();
          BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.DialogStyle);
          // With a null parent, layout params declared on the XML root are dropped and the sheet's
          // container lays the view out.
          dialog.setContentView(adapter.inflater.inflate(R.layout.text_editor_dialog, null));
          RichEditor editor = (RichEditor) dialog.findViewById(R.id.editor);
          editor.focusEditor();
          editor.setPlaceholder(adapter.context.getString(R.string.overview_hint));
          editor.setEditorHeight(200);
          editor.setEditorFontSize(17);
          editor.setOnInitialLoadListener(new RichEditorListener(editor));
          // -16777216 equals Color.BLACK, opaque black text.
          editor.setEditorFontColor(-16777216);
          editor.setPadding(10, 10, 10, 10);
          // Only a non-empty card preloads text, taken from the description of its first data
          // entry; an empty card leaves the placeholder showing.
          if (!item.isEmpty()) {
            editor.setHtml(((ProfileData) item.getData().get(0)).getDescription());
          }
          View doneButton = (Button) dialog.findViewById(R.id.mDone_button);
          TextView titleView = (TextView) dialog.findViewById(R.id.card_title);
          ImageView boldButton = (ImageView) dialog.findViewById(R.id.action_bold);
          ImageView italicButton = (ImageView) dialog.findViewById(R.id.action_italic);
          ImageView underlineButton = (ImageView) dialog.findViewById(R.id.action_underline);
          ImageView bulletsButton = (ImageView) dialog.findViewById(R.id.action_insert_bullets);
          ImageView numbersButton = (ImageView) dialog.findViewById(R.id.action_insert_numbers);
          titleView.setText("\u0646\u0628\u0630\u0629");
          DisplayMetrics displayMetrics = adapter.context.getResources().getDisplayMetrics();
          TypedValue.applyDimension(1, 250.0F, displayMetrics);
          dialog.setOnShowListener(new DialogShowDelayListener());
          boldButton.setOnClickListener(new BoldToggleListener(boldState, boldButton, adapter, editor));
          italicButton.setOnClickListener(new ItalicToggleListener(italicState, italicButton, adapter, editor));
          underlineButton.setOnClickListener(new UnderlineToggleListener(underlineState, underlineButton, adapter, editor));
          bulletsButton.setOnClickListener(new BulletListClickListener(bulletsState, bulletsButton, adapter, editor));
          numbersButton.setOnClickListener(new NumberedListClickListener(numbersState, numbersButton, adapter, editor));
          doneButton.setOnClickListener(new OverviewSaveListener(editor, adapter, dialog));
          titleView.setOnClickListener(new ClickHandler(5, dialog));
          // show comes last, after every listener, including the show listener, is attached, so
          // all are in place before the sheet appears.
          dialog.show();
        } catch (Exception e) {
          boolean active = BaseActivity.loadingInProgress;
          Context context = adapter.context;
          ToastUtils.showStringRes(context, R.string.system_error, "context.getString(R.string.system_error)", context);
        }
        break;
      }
      default: {
        ProfileAdapter adapter = (ProfileAdapter) first;
        ProfileAdapter.ProfileViewHolder holder = (ProfileAdapter.ProfileViewHolder) second;
        // The hint appears only when the adapter has items; the adapter's context must be a
        // ProfileActivity or the cast fails.
        if (!adapter.items.isEmpty()) {
          ((ProfileActivity) adapter.context).showSwipeHint(holder.getMainLayout$app_release());
        }
        break;
      }
    }
  }
}
