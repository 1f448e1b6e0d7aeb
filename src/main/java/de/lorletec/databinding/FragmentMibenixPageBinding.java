/*
 * Wraps the fragment_mibenix_page layout in a holder of typed view references. Both inflate
 * overloads inflate the layout and pass its root to bind, and callers with an already inflated
 * tree can call bind directly. bind looks up twenty required ids in a fixed order under the root
 * and also keeps the root itself as scrollView. It returns a holder only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.aiFitness.R;

/**
 * Holds the views of fragment_mibenix_page. Every field is non-null once bind returns,
 * because bind throws rather than leave any view unset.
 */
public final class FragmentMibenixPageBinding implements ViewBinding {
  /**
   * This is the same object as scrollView. bind casts the given root to NestedScrollView, so a
   * layout with a root of any other class fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * div1 through div5 and voteForMe are typed as plain View, so a view of any class carrying those
   * ids satisfies bind.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final View div5;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final MaterialButton participate;

  @NonNull
  public final MaterialButton participate2;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final AppCompatTextView prize;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so this field and
   * getRoot return the same instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView seeAll;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPhotos;

  @NonNull
  public final MaterialButton viewAll;

  @NonNull
  public final View voteForMe;

  /**
   * The constructor is private, so instances come only from bind, which passes a view here only
   * after finding it.
   */
  private FragmentMibenixPageBinding(@NonNull NestedScrollView rootView, @NonNull CardView card,
      @NonNull TextView date, @NonNull TextView description, @NonNull View div1, @NonNull View div2,
      @NonNull View div3, @NonNull View div4, @NonNull View div5, @NonNull AppCompatImageView image,
      @NonNull RecyclerView participants, @NonNull MaterialButton participate,
      @NonNull MaterialButton participate2, @NonNull RecyclerView photos, @NonNull AppCompatTextView prize,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView seeAll, @NonNull TabLayout tabs,
      @NonNull TextView title, @NonNull TextView totalPhotos, @NonNull MaterialButton viewAll,
      @NonNull View voteForMe) {
    this.rootView = rootView;
    this.card = card;
    this.date = date;
    this.description = description;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.image = image;
    this.participants = participants;
    this.participate = participate;
    this.participate2 = participate2;
    this.photos = photos;
    this.prize = prize;
    this.scrollView = scrollView;
    this.seeAll = seeAll;
    this.tabs = tabs;
    this.title = title;
    this.totalPhotos = totalPhotos;
    this.viewAll = viewAll;
    this.voteForMe = voteForMe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static FragmentMibenixPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibenixPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than the
    // parent. Attaching is then done by hand, so bind still receives the layout root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mibenix_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibenixPageBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so the code after the labeled
    // block can report which one failed.
    int id;
    // Each break leaves the block and skips the return, so the throw below runs only when a
    // required view is missing. For example, if card and date are found but description is not, id
    // is R.id.description at the break and the message carries that id's resource name.
    missingId: {
      id = R.id.card;
      // findChildViewById returns null when no view under rootView has this id. A view that has
      // the id but is of another class fails here with ClassCastException rather than taking the
      // missing-view path.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.div5;
      View div5 = ViewBindings.findChildViewById(rootView, id);
      if (div5 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.participate;
      MaterialButton participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.participate2;
      MaterialButton participate2 = ViewBindings.findChildViewById(rootView, id);
      if (participate2 == null) {
        break missingId;
      }

      id = R.id.photos;
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.prize;
      AppCompatTextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      // There is no lookup here and id is not changed. If the root is not a NestedScrollView, the
      // cast throws ClassCastException directly, and only after prize was found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.see_all;
      AppCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_photos;
      TextView totalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (totalPhotos == null) {
        break missingId;
      }

      id = R.id.view_all;
      MaterialButton viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.vote_for_me;
      View voteForMe = ViewBindings.findChildViewById(rootView, id);
      if (voteForMe == null) {
        break missingId;
      }

      // The root is cast again for the private rootView argument; it is the same object as
      // scrollView.
      return new FragmentMibenixPageBinding((NestedScrollView) rootView, card, date,
          description, div1, div2, div3, div4, div5, image, participants, participate, participate2,
          photos, prize, scrollView, seeAll, tabs, title, totalPhotos, viewAll, voteForMe);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
