package app.media;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class PagePreloader implements ViewPager.OnPageChangeListener {
    private final FragmentPagerAdapter pagerAdapter;
    private int triggerPage=1;
    private int loadedPageCount=1;
    private int triggerCount;
    public PagePreloader(FragmentPagerAdapter pagerAdapter) {
        this.pagerAdapter=pagerAdapter;
        // With exactly 5 pages, position 0 equals 5 - 5, so the next page loads at once. This runs
        // before any subclass constructor body.
        if(shouldPreload(0)){
            loadPage(triggerPage);
        }
    }



    // Preloads once the pager reaches the fifth page from the end
    private boolean shouldPreload(int position) {
        if(position==(pagerAdapter.getCount()-5)){
            // The requested page has arrived once the pager holds more pages than at the request.
            if(pagerAdapter.getCount()>triggerCount){
                this.loadedPageCount=this.triggerPage;
            }
            int nextPage=this.loadedPageCount+1;
            // Raising triggerPage to loadedPageCount + 1 stops a second request for the same page.
            // loadedPageCount advances as requested pages arrive, so later pages are requested in turn.
            if(this.triggerPage<nextPage){
                this.triggerPage=nextPage;
                this.triggerCount=pagerAdapter.getCount();
                return true;
            }

        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Repeats the constructor's check for the given position.
        if(shouldPreload(position)) {
            loadPage(triggerPage);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    public abstract void loadPage(int page);
}
