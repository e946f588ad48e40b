/*
 * Callbacks for opening a connection's detail by id or acting on one contact channel, each channel
 * method taking that channel's string value.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

public interface ConnectionsCommunicator {
    void onDetailClicked(long id);
    void onTwitterClicked(String username);
    void onLinkedInClicked(String linkedin);
    void onFacebookClicked(String facebook);
    void onPhoneClicked(String phone);
    void onSMSClicked(String string);
    void onEmailClicked(String email);
}
