/*
 * Holds the notification forwarding choices as one row of Boolean switches: an id plus 54 flags,
 * each tied to one source. The 55-argument constructor fills every flag in one fixed order, while
 * the empty constructor leaves them all null for setters to fill one at a time. Each getter and
 * setter reads or writes only its own field, with no default, check or link between flags, so
 * switching one source on or off never changes another. Readers of a row therefore see exactly the
 * mix of TRUE, FALSE and null that was last written.
 */
package com.dravelio.ring.common.db.entity;

/**
 * Which notifications (calls, messages, each app) are pushed to the ring.
 * Stored by the generated MessagePushEntityDao; the column order is the constructor order.
 */
public class MessagePushEntity {
    /**
     * Wrapper Long, so it can be null on a row that has not been given a key; it is the only field
     * that is not a Boolean.
     */
    private Long id;
    /**
     * Each flag holds TRUE, FALSE or null. Null is what the empty constructor leaves behind, and
     * using a null flag directly in an if condition unboxes it and throws NullPointerException, so
     * every reader has to decide how a missing value counts, for example with
     * Boolean.TRUE.equals(flag), which treats null as off.
     */
    private Boolean phoneEnable;
    /**
     * messageEnable is its own field, independent of phoneEnable and of every per-source flag
     * listed after it.
     */
    private Boolean messageEnable;
    private Boolean qqEnable;
    private Boolean wechatEnable;
    private Boolean twitterEnable;
    /**
     * othersEnable is a single flag kept next to the named sources; nothing in this class relates
     * it to them, so turning it on leaves every named flag unchanged.
     */
    private Boolean othersEnable;
    /**
     * From amazonEnable to zomatoEnable the flags run in case-sensitive name order in the fields,
     * the constructor and the accessors, while the six before it do not; giving a new flag the
     * same place in all three keeps them lined up.
     */
    private Boolean amazonEnable;
    /**
     * amazonPrimeEnable and amazonEnable are two separate fields and columns; setting one does not
     * affect the other.
     */
    private Boolean amazonPrimeEnable;
    private Boolean calendarEnable;
    /**
     * The field keeps the spelling dailhuntEnable, and its accessors and constructor parameter
     * follow it, so any lookup by name has to use this exact spelling.
     */
    private Boolean dailhuntEnable;
    private Boolean dingtalkEnable;
    private Boolean driveEnable;
    private Boolean dunzoEnable;
    /**
     * Likewise facebookeEnable is spelled this way in the field, constructor parameter, getter and
     * setter alike.
     */
    private Boolean facebookeEnable;
    private Boolean flipkartEnable;
    private Boolean gaanaEnable;
    private Boolean gmailEnable;
    /**
     * googleChatEnable and googleMapsEnable are separate flags with separate accessors, even
     * though they share a prefix.
     */
    private Boolean googleChatEnable;
    private Boolean googleMapsEnable;
    private Boolean gpayEnable;
    private Boolean hotstarEnable;
    private Boolean inshortsEnable;
    private Boolean instagramEnable;
    private Boolean kakaotalkEnable;
    private Boolean lineEnable;
    private Boolean linkedinEnable;
    private Boolean lyftEnable;
    private Boolean messengerEnable;
    private Boolean microsoftTeamsEnable;
    /**
     * missCallEnable is kept apart from phoneEnable; neither setter reads or changes the other
     * field.
     */
    private Boolean missCallEnable;
    private Boolean mormaiiSmartwatchesEnable;
    private Boolean nateOnEnable;
    private Boolean netflixEnable;
    private Boolean olaEnable;
    private Boolean outlookEnable;
    private Boolean paytmEnable;
    private Boolean phonepeEnable;
    private Boolean reflexappEnable;
    private Boolean skypeEnable;
    private Boolean slackEnable;
    private Boolean snapchatEnable;
    private Boolean swiggyEnable;
    private Boolean telegramEnable;
    private Boolean tiktokEnable;
    private Boolean uberEnable;
    private Boolean viberEnable;
    /**
     * whatsAppBusinessEnable and whatsappEnable are two distinct fields with their own accessors;
     * because the names are close, mixing up getWhatsAppBusinessEnable and getWhatsappEnable reads
     * the other switch without any error.
     */
    private Boolean whatsAppBusinessEnable;
    private Boolean whatsappEnable;
    private Boolean wynkEnable;
    private Boolean yahooEnable;
    private Boolean youtubeEnable;
    /**
     * ytmusicEnable is independent of youtubeEnable; turning one off does not turn off the other.
     */
    private Boolean ytmusicEnable;
    private Boolean zaloEnable;
    private Boolean zomatoEnable;

    /**
     * All 54 flags share the Boolean type, so passing two arguments in swapped places still
     * compiles and quietly stores each value under the other source. A flag added later has to be
     * placed in this parameter list at the same position as its column, or every value after it
     * shifts by one.
     */
    public MessagePushEntity(Long id, Boolean phoneEnable, Boolean messageEnable, Boolean qqEnable, Boolean wechatEnable, Boolean twitterEnable, Boolean othersEnable, Boolean amazonEnable, Boolean amazonPrimeEnable, Boolean calendarEnable, Boolean dailhuntEnable, Boolean dingtalkEnable, Boolean driveEnable, Boolean dunzoEnable, Boolean facebookeEnable, Boolean flipkartEnable, Boolean gaanaEnable, Boolean gmailEnable, Boolean googleChatEnable, Boolean googleMapsEnable, Boolean gpayEnable, Boolean hotstarEnable, Boolean inshortsEnable, Boolean instagramEnable, Boolean kakaotalkEnable, Boolean lineEnable, Boolean linkedinEnable, Boolean lyftEnable, Boolean messengerEnable, Boolean microsoftTeamsEnable, Boolean missCallEnable, Boolean mormaiiSmartwatchesEnable, Boolean nateOnEnable, Boolean netflixEnable, Boolean olaEnable, Boolean outlookEnable, Boolean paytmEnable, Boolean phonepeEnable, Boolean reflexappEnable, Boolean skypeEnable, Boolean slackEnable, Boolean snapchatEnable, Boolean swiggyEnable, Boolean telegramEnable, Boolean tiktokEnable, Boolean uberEnable, Boolean viberEnable, Boolean whatsAppBusinessEnable, Boolean whatsappEnable, Boolean wynkEnable, Boolean yahooEnable, Boolean youtubeEnable, Boolean ytmusicEnable, Boolean zaloEnable, Boolean zomatoEnable) {
        // Each argument is stored as given, null included; no default replaces a missing value
        // here, so a null passed for one source stays null.
        this.id = id;
        this.phoneEnable = phoneEnable;
        this.messageEnable = messageEnable;
        this.qqEnable = qqEnable;
        this.wechatEnable = wechatEnable;
        this.twitterEnable = twitterEnable;
        this.othersEnable = othersEnable;
        this.amazonEnable = amazonEnable;
        this.amazonPrimeEnable = amazonPrimeEnable;
        this.calendarEnable = calendarEnable;
        this.dailhuntEnable = dailhuntEnable;
        this.dingtalkEnable = dingtalkEnable;
        this.driveEnable = driveEnable;
        this.dunzoEnable = dunzoEnable;
        this.facebookeEnable = facebookeEnable;
        this.flipkartEnable = flipkartEnable;
        this.gaanaEnable = gaanaEnable;
        this.gmailEnable = gmailEnable;
        this.googleChatEnable = googleChatEnable;
        this.googleMapsEnable = googleMapsEnable;
        this.gpayEnable = gpayEnable;
        this.hotstarEnable = hotstarEnable;
        this.inshortsEnable = inshortsEnable;
        this.instagramEnable = instagramEnable;
        this.kakaotalkEnable = kakaotalkEnable;
        this.lineEnable = lineEnable;
        this.linkedinEnable = linkedinEnable;
        this.lyftEnable = lyftEnable;
        this.messengerEnable = messengerEnable;
        this.microsoftTeamsEnable = microsoftTeamsEnable;
        this.missCallEnable = missCallEnable;
        this.mormaiiSmartwatchesEnable = mormaiiSmartwatchesEnable;
        this.nateOnEnable = nateOnEnable;
        this.netflixEnable = netflixEnable;
        this.olaEnable = olaEnable;
        this.outlookEnable = outlookEnable;
        this.paytmEnable = paytmEnable;
        this.phonepeEnable = phonepeEnable;
        this.reflexappEnable = reflexappEnable;
        this.skypeEnable = skypeEnable;
        this.slackEnable = slackEnable;
        this.snapchatEnable = snapchatEnable;
        this.swiggyEnable = swiggyEnable;
        this.telegramEnable = telegramEnable;
        this.tiktokEnable = tiktokEnable;
        this.uberEnable = uberEnable;
        this.viberEnable = viberEnable;
        this.whatsAppBusinessEnable = whatsAppBusinessEnable;
        this.whatsappEnable = whatsappEnable;
        this.wynkEnable = wynkEnable;
        this.yahooEnable = yahooEnable;
        this.youtubeEnable = youtubeEnable;
        this.ytmusicEnable = ytmusicEnable;
        this.zaloEnable = zaloEnable;
        // The assignments follow the parameter order one for one, so a parameter added to the list
        // also needs its own line here; a missed line leaves that field null with no compile
        // error.
        this.zomatoEnable = zomatoEnable;
    }

    /**
     * Leaves id and all 54 flags null until their setters run, so a row built this way reads as
     * null, not false, for every source it never set.
     */
    public MessagePushEntity() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Changes only the key; no flag is reset or copied when the id is set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored wrapper itself, so a flag that was never set comes back as null rather
     * than false.
     */
    public Boolean getPhoneEnable() {
        return phoneEnable;
    }

    /**
     * Accepts TRUE, FALSE or null and changes only this field, as every setter below does; there
     * is no method that sets all flags at once, so switching every source requires one call per
     * setter.
     */
    public void setPhoneEnable(Boolean phoneEnable) {
        this.phoneEnable = phoneEnable;
    }

    public Boolean getMessageEnable() {
        return messageEnable;
    }

    public void setMessageEnable(Boolean messageEnable) {
        this.messageEnable = messageEnable;
    }

    public Boolean getQqEnable() {
        return qqEnable;
    }

    public void setQqEnable(Boolean qqEnable) {
        this.qqEnable = qqEnable;
    }

    public Boolean getWechatEnable() {
        return wechatEnable;
    }

    public void setWechatEnable(Boolean wechatEnable) {
        this.wechatEnable = wechatEnable;
    }

    /**
     * Comparing two flags with == compares Boolean object references, while equals compares their
     * values.
     */
    public Boolean getTwitterEnable() {
        return twitterEnable;
    }

    public void setTwitterEnable(Boolean twitterEnable) {
        this.twitterEnable = twitterEnable;
    }

    /**
     * Returns only othersEnable; it is not computed from the named flags.
     */
    public Boolean getOthersEnable() {
        return othersEnable;
    }

    public void setOthersEnable(Boolean othersEnable) {
        this.othersEnable = othersEnable;
    }

    public Boolean getAmazonEnable() {
        return amazonEnable;
    }

    public void setAmazonEnable(Boolean amazonEnable) {
        this.amazonEnable = amazonEnable;
    }

    public Boolean getAmazonPrimeEnable() {
        return amazonPrimeEnable;
    }

    public void setAmazonPrimeEnable(Boolean amazonPrimeEnable) {
        this.amazonPrimeEnable = amazonPrimeEnable;
    }

    public Boolean getCalendarEnable() {
        return calendarEnable;
    }

    public void setCalendarEnable(Boolean calendarEnable) {
        this.calendarEnable = calendarEnable;
    }

    public Boolean getDailhuntEnable() {
        return dailhuntEnable;
    }

    public void setDailhuntEnable(Boolean dailhuntEnable) {
        this.dailhuntEnable = dailhuntEnable;
    }

    public Boolean getDingtalkEnable() {
        return dingtalkEnable;
    }

    public void setDingtalkEnable(Boolean dingtalkEnable) {
        this.dingtalkEnable = dingtalkEnable;
    }

    public Boolean getDriveEnable() {
        return driveEnable;
    }

    public void setDriveEnable(Boolean driveEnable) {
        this.driveEnable = driveEnable;
    }

    public Boolean getDunzoEnable() {
        return dunzoEnable;
    }

    public void setDunzoEnable(Boolean dunzoEnable) {
        this.dunzoEnable = dunzoEnable;
    }

    public Boolean getFacebookeEnable() {
        return facebookeEnable;
    }

    public void setFacebookeEnable(Boolean facebookeEnable) {
        this.facebookeEnable = facebookeEnable;
    }

    public Boolean getFlipkartEnable() {
        return flipkartEnable;
    }

    public void setFlipkartEnable(Boolean flipkartEnable) {
        this.flipkartEnable = flipkartEnable;
    }

    public Boolean getGaanaEnable() {
        return gaanaEnable;
    }

    public void setGaanaEnable(Boolean gaanaEnable) {
        this.gaanaEnable = gaanaEnable;
    }

    public Boolean getGmailEnable() {
        return gmailEnable;
    }

    public void setGmailEnable(Boolean gmailEnable) {
        this.gmailEnable = gmailEnable;
    }

    public Boolean getGoogleChatEnable() {
        return googleChatEnable;
    }

    public void setGoogleChatEnable(Boolean googleChatEnable) {
        this.googleChatEnable = googleChatEnable;
    }

    public Boolean getGoogleMapsEnable() {
        return googleMapsEnable;
    }

    public void setGoogleMapsEnable(Boolean googleMapsEnable) {
        this.googleMapsEnable = googleMapsEnable;
    }

    public Boolean getGpayEnable() {
        return gpayEnable;
    }

    public void setGpayEnable(Boolean gpayEnable) {
        this.gpayEnable = gpayEnable;
    }

    public Boolean getHotstarEnable() {
        return hotstarEnable;
    }

    public void setHotstarEnable(Boolean hotstarEnable) {
        this.hotstarEnable = hotstarEnable;
    }

    public Boolean getInshortsEnable() {
        return inshortsEnable;
    }

    public void setInshortsEnable(Boolean inshortsEnable) {
        this.inshortsEnable = inshortsEnable;
    }

    public Boolean getInstagramEnable() {
        return instagramEnable;
    }

    public void setInstagramEnable(Boolean instagramEnable) {
        this.instagramEnable = instagramEnable;
    }

    public Boolean getKakaotalkEnable() {
        return kakaotalkEnable;
    }

    public void setKakaotalkEnable(Boolean kakaotalkEnable) {
        this.kakaotalkEnable = kakaotalkEnable;
    }

    public Boolean getLineEnable() {
        return lineEnable;
    }

    public void setLineEnable(Boolean lineEnable) {
        this.lineEnable = lineEnable;
    }

    public Boolean getLinkedinEnable() {
        return linkedinEnable;
    }

    public void setLinkedinEnable(Boolean linkedinEnable) {
        this.linkedinEnable = linkedinEnable;
    }

    public Boolean getLyftEnable() {
        return lyftEnable;
    }

    public void setLyftEnable(Boolean lyftEnable) {
        this.lyftEnable = lyftEnable;
    }

    /**
     * messengerEnable is a per-source flag separate from messageEnable, despite the similar name.
     */
    public Boolean getMessengerEnable() {
        return messengerEnable;
    }

    public void setMessengerEnable(Boolean messengerEnable) {
        this.messengerEnable = messengerEnable;
    }

    public Boolean getMicrosoftTeamsEnable() {
        return microsoftTeamsEnable;
    }

    public void setMicrosoftTeamsEnable(Boolean microsoftTeamsEnable) {
        this.microsoftTeamsEnable = microsoftTeamsEnable;
    }

    /**
     * Reads missCallEnable alone; it does not fall back to getPhoneEnable when null.
     */
    public Boolean getMissCallEnable() {
        return missCallEnable;
    }

    public void setMissCallEnable(Boolean missCallEnable) {
        this.missCallEnable = missCallEnable;
    }

    public Boolean getMormaiiSmartwatchesEnable() {
        return mormaiiSmartwatchesEnable;
    }

    public void setMormaiiSmartwatchesEnable(Boolean mormaiiSmartwatchesEnable) {
        this.mormaiiSmartwatchesEnable = mormaiiSmartwatchesEnable;
    }

    public Boolean getNateOnEnable() {
        return nateOnEnable;
    }

    /**
     * nateOnEnable keeps a capital O in the middle, so its accessors are getNateOnEnable and
     * setNateOnEnable.
     */
    public void setNateOnEnable(Boolean nateOnEnable) {
        this.nateOnEnable = nateOnEnable;
    }

    public Boolean getNetflixEnable() {
        return netflixEnable;
    }

    public void setNetflixEnable(Boolean netflixEnable) {
        this.netflixEnable = netflixEnable;
    }

    public Boolean getOlaEnable() {
        return olaEnable;
    }

    public void setOlaEnable(Boolean olaEnable) {
        this.olaEnable = olaEnable;
    }

    public Boolean getOutlookEnable() {
        return outlookEnable;
    }

    public void setOutlookEnable(Boolean outlookEnable) {
        this.outlookEnable = outlookEnable;
    }

    public Boolean getPaytmEnable() {
        return paytmEnable;
    }

    public void setPaytmEnable(Boolean paytmEnable) {
        this.paytmEnable = paytmEnable;
    }

    public Boolean getPhonepeEnable() {
        return phonepeEnable;
    }

    public void setPhonepeEnable(Boolean phonepeEnable) {
        this.phonepeEnable = phonepeEnable;
    }

    public Boolean getReflexappEnable() {
        return reflexappEnable;
    }

    public void setReflexappEnable(Boolean reflexappEnable) {
        this.reflexappEnable = reflexappEnable;
    }

    public Boolean getSkypeEnable() {
        return skypeEnable;
    }

    public void setSkypeEnable(Boolean skypeEnable) {
        this.skypeEnable = skypeEnable;
    }

    public Boolean getSlackEnable() {
        return slackEnable;
    }

    public void setSlackEnable(Boolean slackEnable) {
        this.slackEnable = slackEnable;
    }

    public Boolean getSnapchatEnable() {
        return snapchatEnable;
    }

    public void setSnapchatEnable(Boolean snapchatEnable) {
        this.snapchatEnable = snapchatEnable;
    }

    public Boolean getSwiggyEnable() {
        return swiggyEnable;
    }

    public void setSwiggyEnable(Boolean swiggyEnable) {
        this.swiggyEnable = swiggyEnable;
    }

    public Boolean getTelegramEnable() {
        return telegramEnable;
    }

    public void setTelegramEnable(Boolean telegramEnable) {
        this.telegramEnable = telegramEnable;
    }

    public Boolean getTiktokEnable() {
        return tiktokEnable;
    }

    public void setTiktokEnable(Boolean tiktokEnable) {
        this.tiktokEnable = tiktokEnable;
    }

    public Boolean getUberEnable() {
        return uberEnable;
    }

    public void setUberEnable(Boolean uberEnable) {
        this.uberEnable = uberEnable;
    }

    public Boolean getViberEnable() {
        return viberEnable;
    }

    public void setViberEnable(Boolean viberEnable) {
        this.viberEnable = viberEnable;
    }

    /**
     * Returns whatsAppBusinessEnable, not whatsappEnable.
     */
    public Boolean getWhatsAppBusinessEnable() {
        return whatsAppBusinessEnable;
    }

    public void setWhatsAppBusinessEnable(Boolean whatsAppBusinessEnable) {
        this.whatsAppBusinessEnable = whatsAppBusinessEnable;
    }

    /**
     * Returns whatsappEnable only; the business flag is read through getWhatsAppBusinessEnable.
     */
    public Boolean getWhatsappEnable() {
        return whatsappEnable;
    }

    public void setWhatsappEnable(Boolean whatsappEnable) {
        this.whatsappEnable = whatsappEnable;
    }

    public Boolean getWynkEnable() {
        return wynkEnable;
    }

    public void setWynkEnable(Boolean wynkEnable) {
        this.wynkEnable = wynkEnable;
    }

    public Boolean getYahooEnable() {
        return yahooEnable;
    }

    public void setYahooEnable(Boolean yahooEnable) {
        this.yahooEnable = yahooEnable;
    }

    public Boolean getYoutubeEnable() {
        return youtubeEnable;
    }

    public void setYoutubeEnable(Boolean youtubeEnable) {
        this.youtubeEnable = youtubeEnable;
    }

    public Boolean getYtmusicEnable() {
        return ytmusicEnable;
    }

    public void setYtmusicEnable(Boolean ytmusicEnable) {
        this.ytmusicEnable = ytmusicEnable;
    }

    public Boolean getZaloEnable() {
        return zaloEnable;
    }

    public void setZaloEnable(Boolean zaloEnable) {
        this.zaloEnable = zaloEnable;
    }

    /**
     * Last getter in the list; like all the others it returns the field unchanged and may return
     * null.
     */
    public Boolean getZomatoEnable() {
        return zomatoEnable;
    }

    /**
     * Last of the setters; no map or array ties the flags together, so adding a source means
     * adding a field, a getter, a setter and a constructor parameter by hand.
     */
    public void setZomatoEnable(Boolean zomatoEnable) {
        this.zomatoEnable = zomatoEnable;
    }
}
