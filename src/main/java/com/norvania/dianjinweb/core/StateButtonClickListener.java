/*
 * Handles clicks on a StateButton by turning the button's mode, and in NORMAL mode its app's
 * download state, into one DownloadManager call, then forwards the click to the button's own
 * listener. A startable state starts the download, DOWNLOADING pauses it and COMPLETED installs.
 * CANCEL and DELETE both remove the download and differ only in the boolean flag passed. The
 * button is redrawn through updateState only after a start or a pause.
 */
package com.norvania.dianjinweb.core;

import android.view.View;

import com.norvania.dianjinweb.view.StateButton;

public class StateButtonClickListener implements View.OnClickListener
{
    /**
     * Button whose mode, app info and extra listener are read on each click through StateButton's
     * static accessors.
     */
    final StateButton button;

    public StateButtonClickListener(StateButton button)
    {
        this.button = button;
    }

    @Override
    public void onClick(View v)
    {
        switch (StateButton.getMode(button))
        {
            case NORMAL:
            {
                switch (StateButton.getAppInfo(button).state)
                {
                    case UPDATEABLE:
                    case DISPLAY:
                    case PAUSE:
                    case FAILED:
                        DownloadManager.getInstance().startDownload(button.getContext(), StateButton.getAppInfo(button));
                        // Redraws from the AppInfo as it stands once startDownload has returned.
                        button.updateState(StateButton.getAppInfo(button));
                        break;
                    case DOWNLOADING:
                        DownloadManager.getInstance().pauseDownload(button.getContext(), StateButton.getAppInfo(button));
                        button.updateState(StateButton.getAppInfo(button));
                        break;
                    case COMPLETED:
                        DownloadManager.getInstance().install(button.getContext(), StateButton.getAppInfo(button));
                        break;
                }
                break;
            }
            case CANCEL:
            {
                // CANCEL passes true and DELETE passes false as the last argument.
                DownloadManager.getInstance().removeDownload(button.getContext(), StateButton.getAppInfo(button), true);
                break;
            }
            case DELETE:
            {
                DownloadManager.getInstance().removeDownload(button.getContext(), StateButton.getAppInfo(button), false);
                break;
            }
        }

        // Runs after the mode's action in every case, so an outside listener sees what that action
        // left behind; a null listener is skipped.
        if (StateButton.getClickListener(button) != null)
        {
            StateButton.getClickListener(button).onClick(v);
        }
    }
}
