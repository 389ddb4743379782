package app.ads;

import app.landenor.UserPrefs;
import app.model.AdsCacheBean;

import d6.xe;

import kb.m_2;

import t4.j_2;

import vb.p_2;

import wb.l_2;

/**
 * Native ad listener. It logs shows and clicks under the owner's tag and counts them in UserPrefs.
 */
public final class AdEventListener extends t4.b_2
{
    public final AdController owner;
    public final l_2 clickTracker;
    
    public AdEventListener(final AdController owner, final l_2 clickTracker) {
        this.owner = owner;
        this.clickTracker = clickTracker;
    }
    
    @Override
    public void c(final j_2 error) {
        // Load failures reach onResult as a null ad with an "error: " message.
        xe.g(error, "p0");
        final p_2<AdsCacheBean, String, m_2> onResult = this.owner.onResult;
        final String message = (String)error.t;
        StringBuilder sb = new StringBuilder();
        sb.append("error: ");
        sb.append(message);
        onResult.j(null, sb.toString());
    }
    
    @Override
    public void d() {
        final UserPrefs instance = UserPrefs.INSTANCE;
        final String tag = this.owner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append("  show");
        instance.logLine("LandeNorLogCat", sb.toString());
        instance.setRecordShow(instance.getRecordShow() + 1);
        // The owner's onError callback runs on every show, after the show count is raised.
        this.owner.onError.b();
    }
    
    @Override
    public void w() {
        // a click is counted only once per ad
        if (this.clickTracker.r) {
            return;
        }
        final UserPrefs instance = UserPrefs.INSTANCE;
        final String tag = this.owner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append("  click");
        instance.logLine("LandeNorLogCat", sb.toString());
        // clickTracker is created once per AdController, so the flag covers every click event of
        // that controller's native ad.
        this.clickTracker.r = true;
        instance.setRecordClick(instance.getRecordClick() + 1);
    }
}
