/*
 * Supplies a ViewPager with one fragment per page, mixing image pages with optional ad banner
 * pages. With ads, two SparseIntArrays map page positions: adPositions to an index in the ad list
 * and imagePositions to an index in images, and both must be set through their setters before the
 * pager asks for the count or an item. Every fragment built in getItem is stored by page position,
 * so like, rate and share counts, replaced activities and the selection can later be pushed into
 * the live fragment. Each such update calls notifyDataSetChanged before touching the fragment.
 */
package app.media;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.banner.Banner;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import content.ItemType;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.image.MediaListener;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryPagerAdapter extends FragmentPagerAdapter{
    /**
     * Keyed by page position and filled in getItem; a rebuilt page overwrites its earlier entry.
     */
    private final HashMap<Integer, BaseImageFragment> fragments;
    private ArrayList<Image> images;
    private SparseIntArray imagePositions;
    private SparseIntArray adPositions;
    private int screenWidth;
    private int selectedPosition;
    private MediaListener listener;
    private int mode;
    private boolean hasAds;
    private List<Banner> adList;


    public GalleryPagerAdapter(Activity activity, FragmentManager fm, MediaListener listener, ArrayList<Image> images, List<Banner> ads, int mode) {
        super(fm);
        this.fragments=new HashMap<>();
        this.mode=mode;
        screenWidth = AppUtils.getScreenWidth(activity);
        this.listener=listener;
        this.adList = ads;
        this.images=images;
        // Only a non-empty list enables ads. Both position maps must be set before getCount() or getItem() is
        // called.
        if(ads != null && !ads.isEmpty()){
            hasAds=true;
        }
    }

    /**
     * Returns a 1-based page number, or -1 for an ad page; without ads position 4 gives 5, and
     * with ads a page mapped to image index 2 gives 3.
     */
    public int toPageNumber(int position) {
        if(hasAds){
            if(adPositions.get(position,-1)==-1){
                return imagePositions.get(position)+1;
            }
            return -1;
        }
        return position+1;
    }

    /**
     * With ads this returns the page position of the pageNumber-th key in imagePositions, whose
     * keys are sorted; for {0→0, 2→1}, pageNumber 1 gives 2. Without ads the value is returned
     * unchanged.
     */
    public int toImageIndex(int pageNumber) {
        return hasAds?imagePositions.keyAt(pageNumber):pageNumber;
    }


    /**
     * Reports false for a page whose fragment has not been built yet.
     */
    public boolean isAdAt(int position) {
        BaseImageFragment fragment = this.fragments.get(position);
        return fragment==null?false:fragment.isAd();
    }
    public void onMediaAdded(Media media){
    }



    public void setAdPositions(SparseIntArray adPositions) {
        this.adPositions = adPositions;
    }



    /**
     * Only fragments already built are updated here; pages built later get the flag in getItem.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
        for (Map.Entry<Integer,BaseImageFragment> entry : fragments.entrySet()) {
            entry.getValue().setSelected(entry.getKey()==selectedPosition);

        }

    }

    public void setImagePositions(SparseIntArray imagePositions) {
        this.imagePositions = imagePositions;
    }

    /**
     * position is a page position. For RATE and LIKE, set true adds one to the count and false
     * subtracts one; SHARE always adds one and marks the image shared, whatever set is.
     */
    public void updateActivityState(ItemType type, boolean set, int position){
        if(images==null)
            return;
        BaseImageFragment fragment = fragments.get(position);
        if(fragment==null)
            return;
        Image image = fragment.getImage();
        switch (type){
            case RATE:
                image.isRated=set;
                image.rateCount+=(set?1:-1);
                break;
            case LIKE:
                image.isLiked=set;
                image.likeCount+=(set?1:-1);
                break;
            case SHARE:
                image.shareCount++;
                image.isShared=true;
                break;
            default:
                break;
        }
        updateFragment(image, position);
    }

    public void updateImage(UserActivity activity) {
        if(EmptyChecks.isEmptyCollection(images))
            return;
        replaceImage(activity);
    }

    /**
     * Replaces the first image whose id matches ignoring case, keeping list order, and updates
     * that page's fragment; with no match nothing changes.
     */
    private void replaceImage(UserActivity activity) {
        Image image = new ImageCompat(activity);
        for (int i = 0; i < images.size() ; i++) {
            Image existing = images.get(i);
            if(existing.id.equalsIgnoreCase(image.id)){
                images.remove(i);
                images.add(i,image);
                updateFragment(image, toImageIndex(i));
                return;

            }
        }
    }

    /**
     * A page whose fragment has not been built only gets the data-change notification.
     */
    private void updateFragment(Object source, int position) {
        notifyDataSetChanged();
        BaseImageFragment fragment = fragments.get(position);
        if(fragment==null)
            return;
        fragment.setImage(source);
    }

    @Override
    public int getCount() {
        // With ads every ad slot adds a page, so 10 images and 2 ad slots give 12.
        int imgCnt=images!=null?images.size():0;
        return hasAds?imgCnt+adPositions.size():imgCnt;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment item=null;
        int imgPos;
        if(hasAds){
            // -1 marks an image page. An ad slot whose banner is null or has no image URL falls
            // back to the image mapped for that page.
            int adPosition = adPositions.get(position, -1);
            if(adPosition!=-1){
                Banner ad = this.adList.get(adPosition);
                if(ad==null || EmptyChecks.isEmptyString(ad.imageUrl)){
                    imgPos = imagePositions.get(position);
                }else {
                    // The ad fragment receives the page position and isAd true, and no listener is
                    // attached to it.
                    imgPos=position;
                    item = ImageFragment.newInstanceFromUrl(ad.imageUrl, ad.url, imgPos,true);

                    fragments.put(position, (BaseImageFragment) item);
                    return item;
                }
            }else {
                imgPos=imagePositions.get(position);
            }
        }else {
            imgPos=position;
        }
        // Videos get GalleryVideoFragment and other images ImageFragment, both given the image
        // index rather than the page position.
        Image image=images!=null?images.get(imgPos):null;
        if(image!=null){
            if(image.isVideo) {
                item = GalleryVideoFragment.newInstance(image, imgPos, screenWidth);
            }else {
                item = ImageFragment.newInstance(image, imgPos, screenWidth);
            }
            ((BaseImageFragment)item).setListener(listener);
            // Compared against the page position, not the image index.
            if(position ==selectedPosition){
                if(((BaseImageFragment)item).image!=null)
                    ((BaseImageFragment)item).setSelected(true);
            }

        }

        if (item != null)
            fragments.put(position, (BaseImageFragment) item);
        return item;
    }

    /**
     * Likes count as enabled when the page has no fragment or no image yet.
     */
    public boolean isLikeEnabled(int position) {
        BaseImageFragment fragment = fragments.get(position);
        if(fragment==null || fragment.getImage()==null)
            return true;
        return !fragment.getImage().disableLike;
    }

    public BaseImageFragment getFragment(int position) {
        return fragments.get(position);
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
